/*
 * Builds a cancellation request for one NFS-e, has a helper class sign it, and checks the signed
 * text with a validator. If it passes, the signed XML is wrapped in a SOAP 1.1 envelope, posted to
 * the remittance web-service address, and the response element is cut out of the reply. The steps
 * must run in this order, because the signed string is what gets validated and embedded. Failures
 * are reported in Swing dialogs. The caller gets the extracted response XML, or an empty string
 * when validation fails or the reply lacks a response element.
 */
package nfse.crissiumal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import nfse.Class_NFSe_Assina_XML_Cancelamento;
import nfse.Class_NFSe_Valida_XML;
import nfse.Class_NFSe_Web_Services;

public class CancelarNfse {
    /**
     * The arguments are appended to the XML without escaping, so they are expected to hold plain
     * digits with no markup characters.
     */
    public static String Send(String numero_nfse, String cnpj, String im, String ibge){
        String output = "";
        try{
            StringBuilder xml = new StringBuilder();
            xml.append("<CancelarNfseEnvio xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
                xml.append("<Pedido>");
                    // The Id is a fixed prefix plus the note number, so numero_nfse "123" gives
                    // Id="Cancelamento_Nfse_123".
                    xml.append("<InfPedidoCancelamento Id=\"Cancelamento_Nfse_").append(numero_nfse).append("\">");
                        xml.append("<IdentificacaoNfse>");
                            xml.append("<Numero>").append(numero_nfse).append("</Numero>");
                            xml.append("<CpfCnpj>");
                                xml.append("<Cnpj>").append(cnpj).append("</Cnpj>");
                            xml.append("</CpfCnpj>");
                            xml.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
                            xml.append("<CodigoMunicipio>").append(ibge).append("</CodigoMunicipio>");
                        xml.append("</IdentificacaoNfse>");
                        // The same cancellation code, 2, is sent with every request built here.
                        xml.append("<CodigoCancelamento>2</CodigoCancelamento>");
                    xml.append("</InfPedidoCancelamento>");
                xml.append("</Pedido>");
            xml.append("</CancelarNfseEnvio>");
            Class_NFSe_Assina_XML_Cancelamento assinar = new Class_NFSe_Assina_XML_Cancelamento();
            String XMLAssinada = assinar.Assina_XML(xml.toString());
            if (Class_NFSe_Valida_XML.Validar_XML(XMLAssinada)) {
                StringBuilder XML = new StringBuilder();
                XML.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:e=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
                    XML.append("<soapenv:Header/>");
                    XML.append("<soapenv:Body>");
                        XML.append("<e:CancelarNfse>");
                            XML.append("<nfseCabecMsg>");
                                // The header travels as CDATA text, so the server receives it as a
                                // string, and it declares version 2.02.
                                XML.append("<![CDATA[<cabecalho xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\" versao=\"2.02\"><versaoDados>2.02</versaoDados></cabecalho>]]>");
                            XML.append("</nfseCabecMsg>");
                            XML.append("<nfseDadosMsg>");
                                // The signed text may start with an XML declaration, which cannot
                                // appear in the middle of the envelope, so it is stripped. Only
                                // this exact spelling of the declaration is removed.
                                XML.append("<![CDATA[").append(XMLAssinada.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "")).append("]]>");
                            XML.append("</nfseDadosMsg>");
                        XML.append("</e:CancelarNfse>");
                    XML.append("</soapenv:Body>");
                XML.append("</soapenv:Envelope>");
                MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");

                MimeHeaders header = new MimeHeaders();
                header.addHeader("content-type", "text/xml; charset=UTF-8");
                // The envelope is parsed from UTF-8 bytes, which matches the charset declared in
                // the content-type header.
                SOAPMessage message = factory.createMessage(header, new ByteArrayInputStream(XML.toString().getBytes(StandardCharsets.UTF_8)));
                SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
                URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
                // This call blocks until the server replies or the connection fails with a
                // SOAPException.
                SOAPMessage res = con.call(message, url);
                con.close();
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                message.writeTo(in);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                res.writeTo(out);
                // The reply carries the response as escaped text, so these three entities are
                // turned back into markup to make the tag search below possible. Other entities
                // such as &amp; stay escaped.
                output = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
                if (output.contains("<CancelarNfseResposta") && output.contains("</return>")) {
                    // The result keeps everything from the opening response tag up to, but not
                    // including, the closing return tag.
                    output = output.substring(output.indexOf("<CancelarNfseResposta"), output.indexOf("</return>"));
                } else { // SEM A RESPOSTA (UM SOAP Fault, POR EXEMPLO): O ERRO DO SERVIDOR AO USUARIO
                    if (res.getSOAPBody().hasFault()) {
                        output = res.getSOAPBody().getFault().getFaultString();
                    }
                    // The dialog shows the fault string, or the whole unescaped reply when there
                    // is no fault. The output is then cleared so the caller sees an empty result.
                    JOptionPane.showMessageDialog(null, output);
                    output = "";
                }
                System.out.println(output);
            }
        }
        catch (IOException | UnsupportedOperationException | SOAPException e){
            // Only these exception types are caught. Any value already assigned to output is still
            // returned.
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return output;
    }
}
