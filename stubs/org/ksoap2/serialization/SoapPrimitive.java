// Replaces ksoap2's SoapPrimitive for the calls networking/HttpUtil makes: the text of a result element.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
