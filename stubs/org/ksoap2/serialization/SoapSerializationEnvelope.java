// Replaces ksoap2's SoapSerializationEnvelope for the calls networking/HttpUtil makes: writes the SOAP 1.1
// request for bodyOut and reads the text of <nameResult> inside <nameResponse> from the reply.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Unlike ksoap2's envelope, which parses the reply into bodyIn and throws a SoapFault only when
 * getResponse is called, this stub throws from parse, and throws a plain IOException rather than a
 * SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Object bodyOut;
    public boolean dotNet;
    private SoapPrimitive response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Gives only the result text as a SoapPrimitive, or null before a parse has succeeded; ksoap2
     * builds its answer from the parsed body's properties.
     */
    public Object getResponse() {
        return response;
    }

    /** The request document; with dotNet the properties take the method's namespace, else none. */
    public String write() {
        SoapObject so = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(ENV).append("\">");
        sb.append("<v:Header/><v:Body><").append(so.name).append(" xmlns=\"").append(escape(so.namespace)).append("\">");
        for (int i = 0; i < so.names.size(); i++) {
            String key = so.names.get(i);
            Object value = so.values.get(i);
            sb.append('<').append(key);
            if (!dotNet) {
                sb.append(" xmlns=\"\"");
            }
            if (value == null) {
                sb.append(" i:nil=\"true\"/>");
            } else {
                sb.append('>').append(escape(value.toString())).append("</").append(key).append('>');
            }
        }
        sb.append("</").append(so.name).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    /** Reads the reply; a SOAP Fault or a reply without the method's result throws. */
    public void parse(InputStream in) throws IOException {
        String name = ((SoapObject) bodyOut).name;
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element body = child(root, ENV, "Body");
        Element first = body == null ? null : child(body, null, null);
        if (first == null) {
            throw new IOException("SOAP reply without a body");
        }
        if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            Element code = child(first, null, "faultcode");
            Element text = child(first, null, "faultstring");
            throw new IOException("SoapFault - faultcode: '" + (code == null ? "" : code.getTextContent())
                    + "' faultstring: '" + (text == null ? "" : text.getTextContent()) + "'");
        }
        Element result = name.concat("Response").equals(first.getLocalName()) ? child(first, null, name + "Result") : null;
        if (result == null || result.getTextContent().isEmpty()) {
            throw new IOException("SOAP reply without " + name + "Result");
        }
        response = new SoapPrimitive(result.getTextContent());
    }

    private static Element child(Element parent, String ns, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))
                    && (ns == null || ns.equals(n.getNamespaceURI()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
