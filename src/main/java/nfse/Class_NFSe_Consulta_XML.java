/*
 * Queries a city's service-invoice web service for the status of a submitted RPS lot and returns
 * the reply as a parsed DOM document. Retorno is the entry point. It reads the shared city id in
 * Class_NFSe_Web_Services.CIDADE_ID and calls one private per-city method. That method builds the
 * request XML from the CNPJ, municipal registration and protocol, sends it to
 * Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA, and returns the reply text or a generated output
 * object. Caught exceptions are shown in a dialog and become a null result, so callers must check
 * for null. For one city, a second query by RPS follows when the lot is reported as processed.
 */
package nfse;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import nfse.santo_angelo.Class_XML_Santo_Angelo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Has no state of its own and only static methods. Results depend on the static endpoint, the city
 * id and, for one city, the lot fields in Class_XML_Santo_Angelo being set before any call.
 */
public class Class_NFSe_Consulta_XML {

    
    /**
     * Returns null in three cases: the city id matches none of the five branches, the chosen city
     * method returned null after its own dialog, or the reply could not be parsed. The parser is
     * configured before any network call, so a configuration error stops the query before anything
     * is sent.
     */
    protected static org.w3c.dom.Document Retorno(String cnpj, String im, String protocolo) {
        org.w3c.dom.Document doc = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities in web service responses
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // A RESPOSTA DA CIDADE; null QUANDO A CONSULTA FALHOU (O ERRO JA FOI MOSTRADO)
            String saida = null;
            // Two branches get a generated Output object and unwrap its text with getOutputXML,
            // guarding against a null object. The other three already return a String or null.
            if (Class_NFSe_Web_Services.CIDADE_ID == 4776) {        //Frederico WestPhalen
                nfse.frederico_westphalen.Output saidaXML = DOCUMENT_FREDERICO_WESTPHALEN(cnpj, im, protocolo);
                if (saidaXML != null) {
                    saida = saidaXML.getOutputXML();
                }
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4617) { //Ametista
                saida = DOCUMENT_AMETISTA(cnpj, im, protocolo);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4976) { //Sto Angelo
                saida = DOCUMENT_STO_ANGELO(cnpj, im, protocolo);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4928) { //Porto Alegre
                nfse.porto_alegre.Output saidaXML = DOCUMENT_PORTO_ALEGRE(cnpj, im, protocolo);
                if (saidaXML != null) {
                    saida = saidaXML.getOutputXML();
                }
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4725) { //Crissiumal
                saida = DOCUMENT_CRISSIUMAL(cnpj, im, protocolo);
            }
            // Skipping the parse on null leaves doc null without showing a second dialog for a
            // failure that was already reported.
            if (saida != null) {
                doc = docBuilder.parse(new org.xml.sax.InputSource(new java.io.StringReader(saida)));
            }
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | java.io.IOException ex) {
            // A reply that is not well-formed XML ends up here as a SAXException, so the user sees
            // the parser message and doc stays null.
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        return doc;
    }

    //Frederico Westphalen
    private static nfse.frederico_westphalen.Output DOCUMENT_FREDERICO_WESTPHALEN(String cnpj, String im, String protocolo) {
        // The header declares data version 2.00. The body wraps the CNPJ in a CpfCnpj element
        // inside Prestador. The cnpj, im and protocolo values are placed verbatim between the
        // tags.
        try {
            StringBuilder header = new StringBuilder();
            header.append("<cabecalho xmlns=\"http://www.abrasf.org.br/nfse.xsd\"\nversao=\"2.00\">");
            header.append("<versaoDados>2.00</versaoDados>");
            header.append("</cabecalho>");
            StringBuilder xmlLote = new StringBuilder();
            xmlLote.append("<?xml version='1.0' encoding='UTF-8'?>");
            xmlLote.append("<ConsultarLoteRpsEnvio xmlns=\"http://www.abrasf.org.br/nfse.xsd\">");
            xmlLote.append("<Prestador>");
            xmlLote.append("<CpfCnpj>");
            xmlLote.append("<Cnpj>").append(cnpj).append("</Cnpj>");
            xmlLote.append("</CpfCnpj>");
            xmlLote.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xmlLote.append("</Prestador>");
            xmlLote.append("<Protocolo>").append(protocolo).append("</Protocolo>");
            xmlLote.append("</ConsultarLoteRpsEnvio>");
            // A malformed endpoint string throws MalformedURLException before any service object
            // is created. That exception is caught below and yields null.
            java.net.URL url = new java.net.URL(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA);
            nfse.frederico_westphalen.NfseWSService ws = new nfse.frederico_westphalen.NfseWSService(url);
            nfse.frederico_westphalen.Nfse nf = ws.getNfseSOAP();
            nfse.frederico_westphalen.Input entradaXML = new nfse.frederico_westphalen.Input();
            entradaXML.setNfseCabecMsg(header.toString());
            entradaXML.setNfseDadosMsg(xmlLote.toString());
            // Header and body travel as two separate strings inside the Input object. The reply is
            // also printed to standard output before being returned.
            nfse.frederico_westphalen.Output saidaXML = nf.consultarLoteRps(entradaXML);
            System.out.println("RETORNO: " + saidaXML.getOutputXML());
            return saidaXML;
        } catch (java.net.MalformedURLException | javax.xml.ws.WebServiceException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }

    //Ametista
    private static String DOCUMENT_AMETISTA(String cnpj, String im, String protocolo) {
        // Uses data version 2.02 and its own namespace for both header and body. Unlike the other
        // generated-client branches, header and body are passed as two plain string arguments, and
        // the reply is a String.
        try {
            StringBuilder header = new StringBuilder();
            header.append("<cabecalho xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\"\nversao=\"2.02\">");
            header.append("<versaoDados>2.02</versaoDados>");
            header.append("</cabecalho>");
            StringBuilder xmlLote = new StringBuilder();
            xmlLote.append("<ConsultarLoteRpsEnvio xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
            xmlLote.append("<Prestador>");
            xmlLote.append("<CpfCnpj>");
            xmlLote.append("<Cnpj>").append(cnpj).append("</Cnpj>");
            xmlLote.append("</CpfCnpj>");
            xmlLote.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xmlLote.append("</Prestador>");
            xmlLote.append("<Protocolo>").append(protocolo).append("</Protocolo>");
            xmlLote.append("</ConsultarLoteRpsEnvio>");
            java.net.URL url = new java.net.URL(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA);
            nfse.ametista.NfseWSService ws = new nfse.ametista.NfseWSService(url);
            nfse.ametista.NfseWS nf = ws.getNfseSOAP();
            String saidaXML;
            saidaXML = nf.consultarLoteRps(header.toString(), xmlLote.toString().replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", ""));
            System.out.println("RETORNO: " + saidaXML);
            return saidaXML;
        } catch (java.net.MalformedURLException | javax.xml.ws.WebServiceException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }

    //Santo Angelo
    private static String DOCUMENT_STO_ANGELO(String cnpj, String im, String protocolo) {
        // Builds the SOAP 1.1 envelope by hand instead of using a generated client. The lot query
        // is wrapped in CDATA inside nfseDadosMsg, so its markup travels as text without escaping.
        // No header message is sent.
        try {
            StringBuilder xmlLote = new StringBuilder();
            xmlLote.append("<ConsultarLoteRpsEnvio xmlns=\"http://nfse.abase.com.br/nfse.xsd\">");
            xmlLote.append("<Prestador>");
            xmlLote.append("<CpfCnpj>");
            xmlLote.append("<Cnpj>").append(cnpj).append("</Cnpj>");
            xmlLote.append("</CpfCnpj>");
            xmlLote.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xmlLote.append("</Prestador>");
            xmlLote.append("<Protocolo>").append(protocolo).append("</Protocolo>");
            xmlLote.append("</ConsultarLoteRpsEnvio>");
            java.net.URL url = new java.net.URL(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA);
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:nfs=\"http://nfse.abase.com.br/NFSeWS\">")
                    .append("<soapenv:Header/>")
                    .append("<soapenv:Body>")
                    .append("<nfs:ConsultaLoteRps>")
                    .append("<nfs:nfseDadosMsg>")
                    .append("<![CDATA[")
                    .append(xmlLote.toString())
                    .append("]]>")
                    .append("</nfs:nfseDadosMsg>")
                    .append("</nfs:ConsultaLoteRps>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");

            // The SOAPAction MIME header names the ConsultaLoteRps operation, and the message is
            // created from the UTF-8 bytes of the envelope string.
            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
            MimeHeaders header = new MimeHeaders();
            header.addHeader("SOAPAction", "http://nfse.abase.com.br/NFSeWS/ConsultaLoteRps");
            SOAPMessage message = factory.createMessage(header, new java.io.ByteArrayInputStream(soapMessage.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            SOAPConnectionFactory connectionFactory = SOAPConnectionFactory.newInstance();
            SOAPConnection con = connectionFactory.createConnection();
            // call blocks until the server answers, and the connection is closed right after the
            // response is received.
            SOAPMessage res = con.call(message, url);
            con.close();

            java.io.ByteArrayOutputStream in = new java.io.ByteArrayOutputStream();
            message.writeTo(in);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // The whole response envelope is serialized and then decoded as UTF-8, both for
            // parsing below and for returning as text.
            res.writeTo(out);
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities in web service responses
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new org.xml.sax.InputSource(new java.io.StringReader(out.toString("UTF-8"))));

            // getElementsByTagName matches the tag name Situacao anywhere under the root, and only
            // the first match is read. If there is none, item(0) is null and the check below is
            // skipped.
            NodeList n_status = doc.getDocumentElement().getElementsByTagName("Situacao");
            Element status = (Element) n_status.item(0);
            // Situacao 4: lot processed, fetch the NFS-e by its RPS
            if (status != null && status.getTextContent().equals("4")) {
                // When the status is 4, the lot reply is discarded and the result of the RPS
                // query, possibly null, is returned instead.
                return Consulta_NFS_RPS_Santo_Angelo(cnpj, im);
            }

            // For any other status, or none, the full SOAP envelope is returned as text, and
            // Retorno parses it as is.
            return out.toString("UTF-8");
        } catch (SOAPException | java.io.IOException | UnsupportedOperationException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | org.w3c.dom.DOMException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }

    /**
     * Queries a single invoice by RPS identification instead of by protocol. The number and series
     * come from the static ID_LOTE and SERIE_LOTE fields of Class_XML_Santo_Angelo, so those
     * fields must still hold the values of the lot being checked. The RPS type is fixed at 1.
     */
    private static String Consulta_NFS_RPS_Santo_Angelo(String cnpj, String im) {
        try {
            StringBuilder xmlLote = new StringBuilder();
            xmlLote.append("<ConsultarNfseRpsEnvio xmlns=\"http://nfse.abase.com.br/nfse.xsd\">");
            xmlLote.append("<IdentificacaoRps>");
            xmlLote.append("<Numero>").append(Class_XML_Santo_Angelo.ID_LOTE).append("</Numero>");
            xmlLote.append("<Serie>").append(Class_XML_Santo_Angelo.SERIE_LOTE).append("</Serie>");
            xmlLote.append("<Tipo>1</Tipo>");
            xmlLote.append("</IdentificacaoRps>");
            xmlLote.append("<Prestador>");
            xmlLote.append("<CpfCnpj>");
            xmlLote.append("<Cnpj>").append(cnpj).append("</Cnpj>");
            xmlLote.append("</CpfCnpj>");
            xmlLote.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xmlLote.append("</Prestador>");
            xmlLote.append("</ConsultarNfseRpsEnvio>");
            java.net.URL url = new java.net.URL(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA);
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:nfs=\"http://nfse.abase.com.br/NFSeWS\">")
                    .append("<soapenv:Header/>")
                    .append("<soapenv:Body>")
                    .append("<nfs:ConsultaNfseRps>")
                    .append("<nfs:nfseDadosMsg>")
                    .append("<![CDATA[")
                    .append(xmlLote.toString())
                    .append("]]>")
                    .append("</nfs:nfseDadosMsg>")
                    .append("</nfs:ConsultaNfseRps>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");

            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
            MimeHeaders header = new MimeHeaders();
            // Same envelope and sending steps as the lot query, but the SOAPAction and body
            // element name the ConsultaNfseRps operation.
            header.addHeader("SOAPAction", "http://nfse.abase.com.br/NFSeWS/ConsultaNfseRps");
            SOAPMessage message = factory.createMessage(header, new java.io.ByteArrayInputStream(soapMessage.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            SOAPConnectionFactory connectionFactory = SOAPConnectionFactory.newInstance();
            SOAPConnection con = connectionFactory.createConnection();
            SOAPMessage res = con.call(message, url);
            con.close();

            java.io.ByteArrayOutputStream in = new java.io.ByteArrayOutputStream();
            message.writeTo(in);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            res.writeTo(out);
            // Unescape the embedded response and cut it out of the SOAP envelope
            String saida = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">");
            // For example, if the unescaped text is
            // ...<ConsultaNfseRpsResult><ConsultarNfseRpsResposta>X</ConsultarNfseRpsResposta></ConsultaNfseRpsResult>...,
            // start points at <ConsultarNfseRpsResposta and end at </ConsultaNfseRpsResult>.
            int start = saida.indexOf("<ConsultarNfseRpsResposta");
            int end = saida.indexOf("</ConsultaNfseRpsResult>");
            if (start < 0 || end < 0) { // SEM A RESPOSTA (ERRO OU FALHA DO SERVIDOR): DEVOLVE O RETORNO COMO VEIO
                return out.toString("UTF-8");
            }
            
            // substring excludes the end index, so the result runs from the opening response tag
            // through its closing tag without the wrapper's closing tag.
            return saida.substring(start, end);
        } catch (SOAPException | java.io.IOException | UnsupportedOperationException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }

    //Crissiumal
    private static String DOCUMENT_CRISSIUMAL(String cnpj, String im, String protocolo) {
        // The whole request for this city is built and sent by
        // nfse.crissiumal.ConsultarLoteRps.Send, and its text reply is returned unchanged.
        try {
            return nfse.crissiumal.ConsultarLoteRps.Send(cnpj, im, protocolo);
        } catch (Exception e) {
            // Any exception from the send is caught, shown in a dialog, and execution falls
            // through to the null return below.
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return null;
    }

    //Porto Alegre
    private static nfse.porto_alegre.Output DOCUMENT_PORTO_ALEGRE(String cnpj, String im, String protocolo) {
        // Uses data version 1.00. The Cnpj sits directly under Prestador without the CpfCnpj
        // wrapper that the other branches use.
        try {
            StringBuilder header = new StringBuilder();
            header.append("<cabecalho xmlns=\"http://www.abrasf.org.br/nfse.xsd\"\nversao=\"1.00\">");
            header.append("<versaoDados>1.00</versaoDados>");
            header.append("</cabecalho>");
            StringBuilder xmlLote = new StringBuilder();
            xmlLote.append("<?xml version='1.0' encoding='UTF-8'?>");
            xmlLote.append("<ConsultarLoteRpsEnvio xmlns=\"http://www.abrasf.org.br/nfse.xsd\">");
            xmlLote.append("<Prestador>");
            xmlLote.append("<Cnpj>").append(cnpj).append("</Cnpj>");
            xmlLote.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xmlLote.append("</Prestador>");
            xmlLote.append("<Protocolo>").append(protocolo).append("</Protocolo>");
            xmlLote.append("</ConsultarLoteRpsEnvio>");
            // The body, including its XML declaration, is checked by
            // Class_NFSe_Valida_XML.Validar_XML before any network call. On rejection null is
            // returned with no dialog shown by this method.
            if (!Class_NFSe_Valida_XML.Validar_XML(xmlLote.toString())) {
                return null;
            }
            java.net.URL url = new java.net.URL(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA);
            nfse.porto_alegre.NfseWSService ws = new nfse.porto_alegre.NfseWSService(url);
            nfse.porto_alegre.Nfse nf = ws.getNfseSOAP();
            nfse.porto_alegre.Input entradaXML = new nfse.porto_alegre.Input();
            entradaXML.setNfseCabecMsg(header.toString());
            entradaXML.setNfseDadosMsg(xmlLote.toString());
            // The generated Output is returned directly without printing. Retorno unwraps its text
            // and parses it.
            return nf.consultarLoteRps(entradaXML);
        } catch (java.net.MalformedURLException | javax.xml.ws.WebServiceException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
}
