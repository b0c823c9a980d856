/*
 * Declares ten operations of the same SOAP service as INFSEConsultas.
 * NFSeIntegracao.getBasicHttpBindingINFSEGeracao returns a JAX-WS proxy implementing this
 * interface. Like its sibling, each method sends one XML document as a String in xmlEnvio and
 * returns the service's reply as a String, with no parsing or validation here. The annotations on
 * each method fix the operation name, SOAP action, wrapper elements and result element. Nothing in
 * this interface holds state or requires the operations to be called in any order.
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
 * The name and targetNamespace must match the port type in the service's WSDL, and each SOAP
 * action is built as namespace/INFSEGeracao/operation. Result element names follow two patterns
 * here. Six operations read their result from an element ending in ResponseResult: GerarNfse,
 * GerarCartaCorrecao, CancelarCartaCorrecao, GerarManifestacao, EnviarLoteDeclaracao and
 * EntregarDeclaracao. The other four add only Result, for example CancelarNfseResult. When adding
 * or editing a method, copying a neighbour's pattern would make the runtime look for an element
 * the service may not send.
 */
@WebService(name = "INFSEGeracao", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // XmlSeeAlso brings both classes into this interface's JAXB context alongside the wrapper
    // beans named by className. As an example, proxy.gerarNfse(text) sends a GerarNfse element
    // whose xmlEnvio child holds text, under the action ending /INFSEGeracao/GerarNfse. It then
    // returns the content of GerarNfseResponseResult found inside the GerarNfseResponse element.
    ObjectFactory_.class,
    ObjectFactory.class
})
public interface INFSEGeracao {


    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "RecepcionarLoteRps", action = "http://tempuri.org/INFSEGeracao/RecepcionarLoteRps")
    @WebResult(name = "RecepcionarLoteRpsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RecepcionarLoteRps", targetNamespace = "http://tempuri.org/", className = "org.tempuri.RecepcionarLoteRps")
    @ResponseWrapper(localName = "RecepcionarLoteRpsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.RecepcionarLoteRpsResponse")
    public String recepcionarLoteRps(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "EnviarLoteRpsSincrono", action = "http://tempuri.org/INFSEGeracao/EnviarLoteRpsSincrono")
    @WebResult(name = "EnviarLoteRpsSincronoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EnviarLoteRpsSincrono", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteRpsSincrono")
    @ResponseWrapper(localName = "EnviarLoteRpsSincronoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteRpsSincronoResponse")
    public String enviarLoteRpsSincrono(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GerarNfse", action = "http://tempuri.org/INFSEGeracao/GerarNfse")
    @WebResult(name = "GerarNfseResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarNfse")
    @ResponseWrapper(localName = "GerarNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarNfseResponse")
    public String gerarNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CancelarNfse", action = "http://tempuri.org/INFSEGeracao/CancelarNfse")
    @WebResult(name = "CancelarNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CancelarNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarNfse")
    @ResponseWrapper(localName = "CancelarNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarNfseResponse")
    public String cancelarNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "SubstituirNfse", action = "http://tempuri.org/INFSEGeracao/SubstituirNfse")
    @WebResult(name = "SubstituirNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "SubstituirNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.SubstituirNfse")
    @ResponseWrapper(localName = "SubstituirNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.SubstituirNfseResponse")
    public String substituirNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GerarCartaCorrecao", action = "http://tempuri.org/INFSEGeracao/GerarCartaCorrecao")
    @WebResult(name = "GerarCartaCorrecaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarCartaCorrecao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarCartaCorrecao")
    @ResponseWrapper(localName = "GerarCartaCorrecaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarCartaCorrecaoResponse")
    public String gerarCartaCorrecao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CancelarCartaCorrecao", action = "http://tempuri.org/INFSEGeracao/CancelarCartaCorrecao")
    @WebResult(name = "CancelarCartaCorrecaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CancelarCartaCorrecao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarCartaCorrecao")
    @ResponseWrapper(localName = "CancelarCartaCorrecaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarCartaCorrecaoResponse")
    public String cancelarCartaCorrecao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GerarManifestacao", action = "http://tempuri.org/INFSEGeracao/GerarManifestacao")
    @WebResult(name = "GerarManifestacaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarManifestacao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarManifestacao")
    @ResponseWrapper(localName = "GerarManifestacaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarManifestacaoResponse")
    public String gerarManifestacao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "EnviarLoteDeclaracao", action = "http://tempuri.org/INFSEGeracao/EnviarLoteDeclaracao")
    @WebResult(name = "EnviarLoteDeclaracaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EnviarLoteDeclaracao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracao")
    @ResponseWrapper(localName = "EnviarLoteDeclaracaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracaoResponse")
    public String enviarLoteDeclaracao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

    /**
     * 
     * @param xmlEnvio
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "EntregarDeclaracao", action = "http://tempuri.org/INFSEGeracao/EntregarDeclaracao")
    @WebResult(name = "EntregarDeclaracaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EntregarDeclaracao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EntregarDeclaracao")
    @ResponseWrapper(localName = "EntregarDeclaracaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EntregarDeclaracaoResponse")
    public String entregarDeclaracao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        String xmlEnvio);

}
