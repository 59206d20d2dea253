package com.belvalia.ptuser.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable public result holder: a flag that starts false, default message text and an empty raw
 * map.
 */
public class BaseModel {
    public  Boolean  resultstutas=false;
    public  String  resultmessage="resultmessage\u5b57\u6bb5\u4e3a\u7a7a";
    public Map result=new HashMap();
}
