/*
 * Sends ABRASF-style messages over SOAP 1.1. Send passes a signed lot to the submission URL, and
 * Enviar, which ConsultarLoteRps in the same package also calls, builds the envelope, posts it
 * synchronously and returns the response element as text. The payload goes inside CDATA, so it is
 * not parsed as part of the envelope, and the reply is read back as a plain string.
 */
package nfse.crissiumal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import nfse.Class_NFSe_Web_Services;

public class RecepcionaLoteRpsSincrono {

    /*
     * ENVIA O LOTE ASSINADO E DEVOLVE A EnviarLoteRpsSincronoResposta
     */
    public static String Send(String xml) throws IOException, SOAPException {
        return Enviar(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA, "RecepcionarLoteRpsSincrono", xml, "EnviarLoteRpsSincronoResposta");
    }

    /*
     * CHAMA A OPERACAO DO WEB SERVICE BETHA COMO CancelarNfse.Send: CABECALHO 2.02 E DADOS EM CDATA; A RESPOSTA VEM
     * ESCAPADA DENTRO DE <return> E E RECORTADA A PARTIR DO ELEMENTO resposta; SEM ELA, SOAPException COM O ERRO DO SERVIDOR
     */
    static String Enviar(String url, String operacao, String dados, String resposta) throws IOException, SOAPException {
        StringBuilder XML = new StringBuilder();
        XML.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:e=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
            XML.append("<soapenv:Header/>");
            XML.append("<soapenv:Body>");
                XML.append("<e:").append(operacao).append(">");
                    XML.append("<nfseCabecMsg>");
                        XML.append("<![CDATA[<cabecalho xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\" versao=\"2.02\"><versaoDados>2.02</versaoDados></cabecalho>]]>");
                    XML.append("</nfseCabecMsg>");
                    XML.append("<nfseDadosMsg>");
                        // Only the exact declaration with double quotes and UTF-8 is removed; if
                        // left in place, it would sit in the middle of the message data.
                        XML.append("<![CDATA[").append(dados.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "")).append("]]>");
                    XML.append("</nfseDadosMsg>");
                XML.append("</e:").append(operacao).append(">");
            XML.append("</soapenv:Body>");
        XML.append("</soapenv:Envelope>");
        MimeHeaders header = new MimeHeaders();
        header.addHeader("content-type", "text/xml; charset=UTF-8");
        // The envelope bytes are encoded as UTF-8 to match the charset declared in the
        // content-type header.
        SOAPMessage message = MessageFactory.newInstance("SOAP 1.1 Protocol").createMessage(header, new ByteArrayInputStream(XML.toString().getBytes(StandardCharsets.UTF_8)));
        SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
        SOAPMessage res = con.call(message, new URL(url));
        con.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        res.writeTo(out);
        // The server's reply document arrives escaped inside the return element, so these entities
        // are turned back into markup before the tag searches below.
        String output = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
        if (!output.contains("<" + resposta) || !output.contains("</return>")) { // UM SOAP Fault, POR EXEMPLO: O ERRO DO SERVIDOR
            if (res.getSOAPBody().hasFault()) {
                throw new SOAPException(res.getSOAPBody().getFault().getFaultString());
            }
            throw new SOAPException(output);
        }
        // For a body like <return>&lt;EnviarLoteRpsSincronoResposta ...&gt;...</return>, the
        // result runs from <EnviarLoteRpsSincronoResposta up to the first </return>, which is not
        // included.
        return output.substring(output.indexOf("<" + resposta), output.indexOf("</return>"));
    }
}
