/*
 * Declares four operations of the same SOAP service.
 * NFSeIntegracao.getBasicHttpBindingINFSeIntegracaoDEISS returns a JAX-WS proxy implementing this
 * interface. Like the other port interfaces, each method takes one XML String and returns the
 * reply String untouched. Unlike INFSEConsultas and INFSEGeracao, the request text travels in a
 * child element named xml rather than xmlEnvio.
 */
package nfse.chopinzinho;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * All four operations here use the operation name plus Result for the return element and plus
 * Response for the response wrapper. Each SOAP action ends in /INFSeIntegracaoDEISS/ and the
 * operation name. For example, consultarTodasNotasPorPeriodo sends ConsultarTodasNotasPorPeriodo
 * and reads ConsultarTodasNotasPorPeriodoResult.
 */
@WebService(name = "INFSeIntegracaoDEISS", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Lists the same two classes as the other port interfaces, so all three build their JAXB
    // context from the same registered types.
    ObjectFactory_.class,
    ObjectFactory.class
})
public interface INFSeIntegracaoDEISS {


    /**
     * 
     * @param xml
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "ConsultarNFSeDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarNFSeDEISS")
    @WebResult(name = "ConsultarNFSeDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNFSeDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNFSeDEISS")
    @ResponseWrapper(localName = "ConsultarNFSeDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNFSeDEISSResponse")
    public String consultarNFSeDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        String xml);

    /**
     * 
     * @param xml
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "ObterNotasDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ObterNotasDEISS")
    @WebResult(name = "ObterNotasDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ObterNotasDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ObterNotasDEISS")
    @ResponseWrapper(localName = "ObterNotasDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ObterNotasDEISSResponse")
    public String obterNotasDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        String xml);

    /**
     * 
     * @param xml
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "ConsultarNotasFaltantesNFSeDEISS", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarNotasFaltantesNFSeDEISS")
    @WebResult(name = "ConsultarNotasFaltantesNFSeDEISSResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNotasFaltantesNFSeDEISS", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNotasFaltantesNFSeDEISS")
    @ResponseWrapper(localName = "ConsultarNotasFaltantesNFSeDEISSResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNotasFaltantesNFSeDEISSResponse")
    public String consultarNotasFaltantesNFSeDEISS(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        String xml);

    /**
     * 
     * @param xml
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "ConsultarTodasNotasPorPeriodo", action = "http://tempuri.org/INFSeIntegracaoDEISS/ConsultarTodasNotasPorPeriodo")
    @WebResult(name = "ConsultarTodasNotasPorPeriodoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarTodasNotasPorPeriodo", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarTodasNotasPorPeriodo")
    @ResponseWrapper(localName = "ConsultarTodasNotasPorPeriodoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarTodasNotasPorPeriodoResponse")
    public String consultarTodasNotasPorPeriodo(
        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        String xml);

}
