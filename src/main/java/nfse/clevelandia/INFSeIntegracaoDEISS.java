/*
 * Declares a four-operation SOAP contract under tempuri.org, in which each call sends one XML
 * string and returns one string. It follows the same wrapped document/literal pattern as the other
 * interfaces in this package, with wrapper beans in org.tempuri. It differs in that the parameter
 * element is named xml instead of xmlEnvio, and its SOAPAction values use the INFSeIntegracaoDEISS
 * prefix. A proxy built from it keeps no state between calls.
 */
package nfse.clevelandia;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "INFSeIntegracaoDEISS")
@XmlSeeAlso({ObjectFactory_.class, ObjectFactory.class})
public interface INFSeIntegracaoDEISS {

    // The element name xml in @WebParam is part of the wire format. Renaming the Java parameter
    // changes nothing sent, but changing this name alters the child element inside the
    // ConsultarNFSeDEISS wrapper that the server receives.
    @WebResult(name = "ConsultarNFSeDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNFSeDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNFSeDEISS")
    @WebMethod(operationName = "ConsultarNFSeDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarNFSeDEISS")
    @ResponseWrapper(localName = "ConsultarNFSeDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNFSeDEISSResponse")
    public java.lang.String consultarNFSeDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        java.lang.String xml
    );

    // This has the same shape as the query above. The returned string is the content of
    // ObterNotasDEISSResult, passed back unchanged.
    @WebResult(name = "ObterNotasDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ObterNotasDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ObterNotasDEISS")
    @WebMethod(operationName = "ObterNotasDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ObterNotasDEISS")
    @ResponseWrapper(localName = "ObterNotasDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ObterNotasDEISSResponse")
    public java.lang.String obterNotasDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        java.lang.String xml
    );

    // Whatever the server returns comes back as a single string. Any splitting or parsing of the
    // returned XML is up to the caller.
    @WebResult(name = "ConsultarNotasFaltantesNFSeDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNotasFaltantesNFSeDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNotasFaltantesNFSeDEISS")
    @WebMethod(operationName = "ConsultarNotasFaltantesNFSeDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarNotasFaltantesNFSeDEISS")
    @ResponseWrapper(localName = "ConsultarNotasFaltantesNFSeDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNotasFaltantesNFSeDEISSResponse")
    public java.lang.String consultarNotasFaltantesNFSeDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        java.lang.String xml
    );

    // This is the last operation of the interface, with the same xml parameter element and a
    // result element named after the operation plus Result.
    @WebResult(name = "ConsultarTodasNotasPorPeriodoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarTodasNotasPorPeriodo", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarTodasNotasPorPeriodo")
    @WebMethod(operationName = "ConsultarTodasNotasPorPeriodo", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarTodasNotasPorPeriodo")
    @ResponseWrapper(localName = "ConsultarTodasNotasPorPeriodoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarTodasNotasPorPeriodoResponse")
    public java.lang.String consultarTodasNotasPorPeriodo(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        java.lang.String xml
    );
}
