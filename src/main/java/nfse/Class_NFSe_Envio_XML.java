/*
 * Sends an NFS-e RPS lot XML to the municipal web service selected by
 * Class_NFSe_Web_Services.CIDADE_ID and parses the reply into a DOM Document. Envio first points
 * the JVM-wide SSL system properties at the Windows personal certificate store, then dispatches to
 * one per-city sender. Each sender reads the endpoint from
 * Class_NFSe_Web_Services.WEB_SERVICE_REMESSA, talks to it by JAX-WS client, hand-built SAAJ
 * envelope, multipart HTTP post or a delegate, and returns the response text, or null after it has
 * shown the error in a dialog. Envio parses only a non-null result, so null in any step ends as a
 * null Document.
 */
package nfse;

import com.sun.net.ssl.internal.ssl.Provider;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nfse.crissiumal.RecepcionaLoteRpsSincrono;
import nfse.frederico_westphalen.Input;
import nfse.frederico_westphalen.Output;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every member is static and the class keeps no fields, so each call depends only on its argument,
 * the static settings in Class_NFSe_Web_Services and whatever system properties are already set.
 */
public class Class_NFSe_Envio_XML
{
    /**
     * Returns the parsed city response, or null in four cases: CIDADE_ID matches no branch, the
     * sender returned null, the reply does not parse, or the certificate setup threw. In every
     * case except an unmatched city, a dialog has already told the user why.
     */
    protected static Document Envio(String xml, String lote) 
    {
        Document doc = null;
        try {
            // A relative file name, so the trust store is looked up in the process working
            // directory when SSL reads the property.
            String arquivoCacertsGeradoTodosOsEstados = "cacerts";
            // SunMSCAPI exposes the Windows personal certificate store. Loading it needs no
            // stream, which is why load gets null in place of a file.
            KeyStore ks = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
            ks.load(null, Class_NFSe_Certificado_Digital.Senha_Certificado().toCharArray());
            // The alias chosen in Class_NFSe_Certificado_Digital picks which client certificate
            // the SSL handshake presents.
            String alias = Class_NFSe_Certificado_Digital.Certificado();
            // Registers the legacy SSL URL handler package and provider before the properties
            // below are read.
            System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
            java.security.Security.addProvider(new Provider());
            // These properties are global to the JVM and apply to every later HTTPS connection the
            // senders open. The default SSL context reads them when it is created, so they must be
            // in place before the first secure call of the process.
            System.setProperty("javax.net.ssl.keyStoreProvider", "SunMSCAPI");
            System.setProperty("javax.net.ssl.keyStoreType", "Windows-MY");
            // Clearing before setting removes file-based key and trust store settings left by
            // earlier code, so only the Windows store and the local cacerts file apply.
            System.clearProperty("javax.net.ssl.keyStore");
            System.clearProperty("javax.net.ssl.keyStorePassword");
            System.clearProperty("javax.net.ssl.trustStore");
            System.setProperty("javax.net.ssl.keyStoreAlias", alias);
            System.setProperty("javax.net.ssl.keyStorePassword", Class_NFSe_Certificado_Digital.Senha_Certificado());
            System.setProperty("javax.net.ssl.trustStoreType", "JKS");
            System.setProperty("javax.net.ssl.trustStore", arquivoCacertsGeradoTodosOsEstados);
            
            // ENVIO DO XML PARA O SERVIDOR     
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // server responses must not carry a DOCTYPE (blocks external entities)
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // A RESPOSTA DA CIDADE; null QUANDO O ENVIO FALHOU OU FOI RECUSADO (A MENSAGEM JA FOI MOSTRADA)
            String saida = null;
            
            // Exact match on the city ID; an ID with no branch leaves saida null, so Envio returns
            // null without any message.
            if(Class_NFSe_Web_Services.CIDADE_ID == 4776) 
            {
                // The JAX-WS senders return a wrapper object; only its XML string is unpacked, and
                // a null wrapper means the call failed and was already reported.
                Output saidaXML = DOCUMENT_FREDERICO_WESTPHALEN(xml);
                if(saidaXML != null)
                {
                    saida = saidaXML.getOutputXML();
                }
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4617)
            {
                saida = DOCUMENT_AMETISTA(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4976)
            {
                saida = DOCUMENT_SANTO_ANGELO(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 3990)
            {
                saida = DOCUMENT_CLEVELANDIA(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 3987)
            {
                saida = DOCUMENT_CHOPINZINHO(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4170)
            {
                saida = DOCUMENT_PATO_BRANCO(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4928)
            {
                nfse.porto_alegre.Output saidaXML = DOCUMENT_PORTO_ALEGRE(xml);
                if(saidaXML != null)
                {
                    saida = saidaXML.getOutputXML();
                }
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4970)
            {
                saida = DOCUMENT_SANTA_ROSA(xml);
            }
            else if(Class_NFSe_Web_Services.CIDADE_ID == 4725)
            {
                saida = DOCUMENT_CRISSIUMAL(xml);
            }
            // A null here means the failure was already shown, so parsing is skipped and doc stays
            // null.
            if(saida != null)
            {
                // The reply must be well-formed XML with no DOCTYPE; otherwise SAXException
                // reaches the catch below.
                doc = docBuilder.parse(new org.xml.sax.InputSource(new StringReader(saida)));
            }
        }
        catch (KeyStoreException | NoSuchProviderException | IOException | NoSuchAlgorithmException | CertificateException | ParserConfigurationException | SAXException ex) {
            // The exception is printed and also shown to the user, and doc keeps its null value.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        return doc;
    }
    
    // FREDERICO WESTPHALEN
    private static Output DOCUMENT_FREDERICO_WESTPHALEN(String xml)
    {
        // Uses the generated JAX-WS client: an ABRASF-style header at version 2.00 plus the data
        // XML go into one Input object and are sent to the synchronous lot operation.
        try 
        {
            Input entradaXML;
            StringBuilder header;
            nfse.frederico_westphalen.Nfse nf;
            Output saidaXML;
            nfse.frederico_westphalen.NfseWSService ws;
            header = new StringBuilder();
            
            // The line break inside the start tag is ordinary whitespace between attributes, so
            // the header is still one valid element.
            header.append("<cabecalho xmlns=\"http://www.abrasf.org.br/nfse.xsd\"\n");
            header.append("versao=\"2.00\">");
            header.append("<versaoDados>2.00</versaoDados>");
            header.append("</cabecalho>");
            // An invalid endpoint string raises MalformedURLException and ends in the dialog,
            // returning null.
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            ws = new nfse.frederico_westphalen.NfseWSService(url);
            nf = ws.getNfseSOAP();
            entradaXML = new Input();
            entradaXML.setNfseCabecMsg(header.toString());
            entradaXML.setNfseDadosMsg(xml);
            // Transport errors and SOAP faults from the service arrive as WebServiceException and
            // are handled by the catch below.
            saidaXML = nf.recepcionarLoteRpsSincrono(entradaXML);
            System.out.println("ENTRADA: " + saidaXML.getOutputXML());
            return saidaXML;
        }
        catch (MalformedURLException | javax.xml.ws.WebServiceException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    // AMETISTA
    private static String DOCUMENT_AMETISTA(String xml)
    {
        // Same JAX-WS approach with a header at version 2.02 in a different namespace; this client
        // takes header and data as two plain strings.
        try 
        {
            StringBuilder header;
            header = new StringBuilder();
            header.append("<cabecalho xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\"\n");
            header.append("versao=\"2.02\">");
            header.append("<versaoDados>2.02</versaoDados>");
            header.append("</cabecalho>");
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            nfse.ametista.NfseWSService ws = new nfse.ametista.NfseWSService(url);
            nfse.ametista.NfseWS nf = ws.getNfseSOAP();
            // Strips only this exact declaration text; one written with single quotes or a
            // lowercase encoding name passes through unchanged.
            String saidaXML = nf.recepcionarLoteRpsSincrono(header.toString(), xml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", ""));
            System.out.println("ENTRADA: " + saidaXML);
            return saidaXML;
        }
        catch (MalformedURLException | javax.xml.ws.WebServiceException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    // SANTO ANGELO
    private static String DOCUMENT_SANTO_ANGELO(String xml)
    {
        // Builds the SOAP 1.1 envelope by hand and sends it through SAAJ. There is no cabecalho
        // header, and the lot goes to RecepcionarLoteRps.
        try 
        {
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            
            // The lot is wrapped in CDATA so it travels as text rather than as child elements.
            // Input containing the sequence ]]> would end that section early.
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:nfs=\"http://nfse.abase.com.br/NFSeWS\">")
                    .append("<soapenv:Header/>")
                    .append("<soapenv:Body>")
                    .append("<nfs:RecepcionarLoteRps>")
                    .append("<nfs:nfseDadosMsg>")
                    .append("<![CDATA[")
                    .append(xml)
                    .append("]]>")
                    .append("</nfs:nfseDadosMsg>")
                    .append("</nfs:RecepcionarLoteRps>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");
            
            // The factory parses the hand-built bytes into a SOAPMessage, and the SOAPAction
            // header names the operation for the server.
            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
                MimeHeaders header = new MimeHeaders();
                    header.addHeader("SOAPAction", "http://nfse.abase.com.br/NFSeWS/RecepcionarLoteRps");
                    
                    // Encoded as UTF-8 to match the declaration written at the start of the
                    // envelope.
                    SOAPMessage message = factory.createMessage(header, new ByteArrayInputStream(soapMessage.toString().getBytes(StandardCharsets.UTF_8)));
                    SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
                    
                    // Blocks until the reply arrives. The reply is held in res, so closing the
                    // connection right after does not lose it.
                    SOAPMessage res = con.call(message, url);
                    con.close();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
           
            message.writeTo(in);
           
            ByteArrayOutputStream out = new ByteArrayOutputStream();
           
            res.writeTo(out);
            
            // The whole response envelope as text; the checks below work on plain substrings, not
            // on parsed XML.
            String saida = out.toString("UTF-8");
            
            // A ConsultarNfseRpsResposta reply is treated as a note already issued: the user is
            // told and null is returned. For an EnviarLoteRpsResposta reply, the text from that
            // tag up to the closing RecepcionarLoteRpsResult is kept. For example,
            // "...<RecepcionarLoteRpsResult><EnviarLoteRpsResposta>X</EnviarLoteRpsResposta></RecepcionarLoteRpsResult>..."
            // becomes "<EnviarLoteRpsResposta>X</EnviarLoteRpsResposta>". Any other reply is
            // returned whole.
            if(saida.contains("<ConsultarNfseRpsResposta>"))
            {
                saida = null;
                JOptionPane.showMessageDialog(null, "NFS-e já emitida!");
            }
            else if(saida.contains("<EnviarLoteRpsResposta>"))
            {
                saida = saida.substring(saida.indexOf("<EnviarLoteRpsResposta>"), saida.indexOf("</RecepcionarLoteRpsResult>"));
            }           
            
            return saida;
        }
        catch (IOException | UnsupportedOperationException | SOAPException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    // CLEVELANDIA
    private static String DOCUMENT_CLEVELANDIA(String xml)
    {
        // Hand-built SOAP 1.1 call in which the version 2.03 cabecalho sits in the SOAP header and
        // the lot goes in CDATA to EnviarLoteRpsSincrono.
        try
        {
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">")
                    .append("<soapenv:Header>")
                    .append("<tem:cabecalho versao=\"2.03\">")
                    .append("<tem:versaoDados>")
                    .append("2.03")
                    .append("</tem:versaoDados>")
                    .append("</tem:cabecalho>")
                    .append("</soapenv:Header>")
                    .append("<soapenv:Body>")
                    .append("<tem:EnviarLoteRpsSincrono>")
                    .append("<tem:xmlEnvio>")
                    .append("<![CDATA[")
                    .append(xml)
                    .append("]]>")
                    .append("</tem:xmlEnvio>")
                    .append("</tem:EnviarLoteRpsSincrono>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");
            
            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
                MimeHeaders header = new MimeHeaders();
                    header.addHeader("SOAPAction", "http://tempuri.org/INFSEGeracao/EnviarLoteRpsSincrono");
                    
                    SOAPMessage message = factory.createMessage(header, new ByteArrayInputStream(soapMessage.toString().getBytes(StandardCharsets.UTF_8)));
                    SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
                    
                    SOAPMessage res = con.call(message, url);
                    con.close();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
           
            message.writeTo(in);
           
            ByteArrayOutputStream out = new ByteArrayOutputStream();
           
            res.writeTo(out);
            
            // The result comes back as escaped text inside the envelope. Turning &lt; and &gt;
            // back into brackets restores the markup, and escaped carriage returns are dropped.
            // For example, "&lt;EnviarLoteRpsSincronoResposta&gt;" becomes
            // "<EnviarLoteRpsSincronoResposta>". Other entities such as &amp; are left as they
            // are.
            String saida = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">").replace("&#xd;", "");
            
            // The start search omits the closing bracket, so any attributes or namespace
            // declaration on the response element are kept. Without the closing result tag, the
            // full unescaped envelope is returned.
            if(saida.contains("</EnviarLoteRpsSincronoResult>"))
            {
                saida = saida.substring(saida.indexOf("<EnviarLoteRpsSincronoResposta"), saida.indexOf("</EnviarLoteRpsSincronoResult>"));
            }
            
            System.out.println(saida);
            return saida;
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return null;
    }
    
    // CHOPINZINHO
    private static String DOCUMENT_CHOPINZINHO(String xml)
    {
        // Sends the same envelope, SOAPAction and version 2.03 header as the Clevelandia sender,
        // and uses the same unescape-and-slice handling of the reply.
        try
        {
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">")
                    .append("<soapenv:Header>")
                    .append("<tem:cabecalho versao=\"2.03\">")
                    .append("<tem:versaoDados>")
                    .append("2.03")
                    .append("</tem:versaoDados>")
                    .append("</tem:cabecalho>")
                    .append("</soapenv:Header>")
                    .append("<soapenv:Body>")
                    .append("<tem:EnviarLoteRpsSincrono>")
                    .append("<tem:xmlEnvio>")
                    .append("<![CDATA[")
                    .append(xml)
                    .append("]]>")
                    .append("</tem:xmlEnvio>")
                    .append("</tem:EnviarLoteRpsSincrono>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");
            
            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
                MimeHeaders header = new MimeHeaders();
                    header.addHeader("SOAPAction", "http://tempuri.org/INFSEGeracao/EnviarLoteRpsSincrono");
                    
                    SOAPMessage message = factory.createMessage(header, new ByteArrayInputStream(soapMessage.toString().getBytes(StandardCharsets.UTF_8)));
                    SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
                    
                    SOAPMessage res = con.call(message, url);
                    con.close();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
           
            message.writeTo(in);
           
            ByteArrayOutputStream out = new ByteArrayOutputStream();
           
            res.writeTo(out);
            
            // Same unescaping as Clevelandia: &lt; and &gt; are restored and &#xd; is removed
            // before slicing out the EnviarLoteRpsSincronoResposta element.
            String saida = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">").replace("&#xd;", "");
            
            if(saida.contains("</EnviarLoteRpsSincronoResult>"))
            {
                saida = saida.substring(saida.indexOf("<EnviarLoteRpsSincronoResposta"), saida.indexOf("</EnviarLoteRpsSincronoResult>"));
            }
            
            System.out.println(saida);
            return saida;
        }
        catch(Exception e)
        {
            // Any failure, including slicing errors, is shown to the user and the method returns
            // null.
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return null;
    }
    
    // PATO BRANCO
    private static String DOCUMENT_PATO_BRANCO(String xml)
    {
        // Same request and response handling as Clevelandia and Chopinzinho, with one extra system
        // property set first.
        try
        {
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            
            StringBuilder soapMessage = new StringBuilder();
            soapMessage.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                    .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">")
                    .append("<soapenv:Header>")
                    .append("<tem:cabecalho versao=\"2.03\">")
                    .append("<tem:versaoDados>")
                    .append("2.03")
                    .append("</tem:versaoDados>")
                    .append("</tem:cabecalho>")
                    .append("</soapenv:Header>")
                    .append("<soapenv:Body>")
                    .append("<tem:EnviarLoteRpsSincrono>")
                    .append("<tem:xmlEnvio>")
                    .append("<![CDATA[")
                    .append(xml)
                    .append("]]>")
                    .append("</tem:xmlEnvio>")
                    .append("</tem:EnviarLoteRpsSincrono>")
                    .append("</soapenv:Body>")
                    .append("</soapenv:Envelope>");
            
            // Turns on message dumping in the JDK-internal JAX-WS HTTP transport. The setting is
            // global to the JVM and stays set after this method returns.
            System.setProperty("com.sun.xml.internal.ws.transport.http.client.HttpTransportPipe.dump", "true");
            MessageFactory factory = MessageFactory.newInstance("SOAP 1.1 Protocol");
                MimeHeaders header = new MimeHeaders();
                    header.addHeader("SOAPAction", "http://tempuri.org/INFSEGeracao/EnviarLoteRpsSincrono");
                    
                    SOAPMessage message = factory.createMessage(header, new ByteArrayInputStream(soapMessage.toString().getBytes(StandardCharsets.UTF_8)));
                    
                    SOAPConnection con = SOAPConnectionFactory.newInstance().createConnection();
                    
                    SOAPMessage res = con.call(message, url);
                    con.close();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
           
            message.writeTo(in);
           
            ByteArrayOutputStream out = new ByteArrayOutputStream();
           
            res.writeTo(out);
            
            // Identical unescaping to the other version 2.03 senders, so the slice below can find
            // the response element as real markup.
            String saida = out.toString("UTF-8").replace("&lt;", "<").replace("&gt;", ">").replace("&#xd;", "");
            
            if(saida.contains("</EnviarLoteRpsSincronoResult>"))
            {
                saida = saida.substring(saida.indexOf("<EnviarLoteRpsSincronoResposta"), saida.indexOf("</EnviarLoteRpsSincronoResult>"));
            }
            
            System.out.println(saida);
            return saida;
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return null;
    }
    
    // PORTO ALEGRE
    private static nfse.porto_alegre.Output DOCUMENT_PORTO_ALEGRE(String xml)
    {
        // JAX-WS client with a version 1.00 header. It calls gerarNfse instead of a lot operation
        // and returns the wrapper without logging it.
        try 
        {
            StringBuilder header;
            header = new StringBuilder();
            
            header.append("<cabecalho xmlns=\"http://www.abrasf.org.br/nfse.xsd\"\n");
            header.append("versao=\"1.00\">");
            header.append("<versaoDados>1.00</versaoDados>");
            header.append("</cabecalho>");
            java.net.URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            // The same JVM-wide dump switch as in the Pato Branco sender; once either has run, it
            // stays on for the rest of the process.
            System.setProperty("com.sun.xml.internal.ws.transport.http.client.HttpTransportPipe.dump", "true");
            nfse.porto_alegre.NfseWSService ws = new nfse.porto_alegre.NfseWSService(url);
            nfse.porto_alegre.Nfse nf = ws.getNfseSOAP();
            nfse.porto_alegre.Input entradaXML = new nfse.porto_alegre.Input();
            entradaXML.setNfseCabecMsg(header.toString());
            entradaXML.setNfseDadosMsg(xml);
            
            return nf.gerarNfse(entradaXML);
        }
        catch (MalformedURLException | javax.xml.ws.WebServiceException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    // SANTA ROSA
    private static String DOCUMENT_SANTA_ROSA(String xml)
    {
        // Sends the lot as a multipart form upload instead of SOAP: the XML is written to disk
        // first and posted as a file together with the login fields.
        try
        {
            // GERA ARQUIVO
            if(!Save(xml, "ENVIO-NFSE"))
            {
                return null;
            }
            // Must match the name Save writes, which is the given name plus ".xml", resolved in
            // the working directory.
            File file = new File("ENVIO-NFSE.xml");
            
            HttpClient client = new DefaultHttpClient();
            
            HttpPost post = new HttpPost(Class_NFSe_Web_Services.WEB_SERVICE_REMESSA);
            
            FileBody fileBody = new FileBody(file);
            // The credentials come from the shared static fields in Class_NFSe_Web_Services, and
            // the city field is fixed.
            StringBody login = new StringBody(Class_NFSe_Web_Services.WEB_SERVICE_USER);
            StringBody password = new StringBody(Class_NFSe_Web_Services.WEB_SERVICE_PASSWORD);
            StringBody city = new StringBody("8847");
            
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();

            // Browser-compatible mode writes the part headers in the simpler form that browser
            // form uploads use.
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            builder.addPart("f1", fileBody);
            builder.addPart("login", login);
            builder.addPart("senha", password);
            builder.addPart("cidade", city);

            HttpEntity entity = builder.build();

            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            // The reply body is decoded as ISO-8859-1, whatever charset the server declares.
            BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "ISO-8859-1"));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line terminators, so the lines are joined with no separator;
            // whitespace between XML tags is lost, but the markup stays intact.
            while ((line = rd.readLine()) != null) 
            {
                result.append(line);
            }
            rd.close();
            client.getConnectionManager().shutdown();
            
            // The raw body is returned and Envio parses it; no slicing or checking is done here.
            return result.toString();
        }
        catch(IOException | IllegalStateException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    // CRISSIUMAL
    private static String DOCUMENT_CRISSIUMAL(String xml)
    {
        // Sending is delegated entirely to RecepcionaLoteRpsSincrono; any exception it throws
        // becomes a dialog and a null result.
        try
        {
            return RecepcionaLoteRpsSincrono.Send(xml);    
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    /**
     * Parses the XML and writes it back out through an identity transform to name + ".xml".
     * Returns true on success, or false after showing the error.
     */
    private static boolean Save(String xml, String name)
    {
        // Opening the stream creates or truncates the file before parsing starts. If the input is
        // malformed, an empty file is left behind and the method returns false; try-with-resources
        // closes the stream on both paths.
        try (FileOutputStream saida = new FileOutputStream(name + ".xml"))
        {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // Parsing first means only well-formed XML reaches the file.
            Document docs = docBuilder.parse(new InputSource(new StringReader(xml)));
            DOMSource source = new DOMSource(docs);
            StreamResult result = new StreamResult(saida);
            StringWriter writer = new StringWriter();

            TransformerFactory tf = javax.xml.transform.TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();
                trans.transform(new javax.xml.transform.dom.DOMSource(docs), new javax.xml.transform.stream.StreamResult(writer));

            // The identity transform re-serializes the DOM into the file stream, so the file holds
            // the transformer's rendering rather than the exact input text.
            trans.transform(source, result);
            return true;
        } 
        catch (ParserConfigurationException | SAXException | IOException | TransformerException e) 
        {
            JOptionPane.showMessageDialog(null, e.toString());
            return false;
        }
    }
}
