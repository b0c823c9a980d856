/*
 * Declares a SOAP client contract of eight query operations, each of which sends one XML document
 * as a string and gets one XML document back as a string. A JAX-WS runtime turns the interface
 * into a proxy through NFSeIntegracao.getBasicHttpBindingINFSEConsultas. On each call it wraps the
 * argument in a request element named after the operation, sends the matching SOAPAction, and
 * unwraps the single result element of the reply into the returned String. The methods share no
 * state and need no call order.
 */
package nfse.pato_branco;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "INFSEConsultas")
@XmlSeeAlso({ObjectFactory.class})
public interface INFSEConsultas {

    // The argument is sent as escaped text, not as child XML. For example,
    // consultarSituacaoLoteRps("<a/>") yields a body of ConsultarSituacaoLoteRps with an xmlEnvio
    // child whose text is "&lt;a/&gt;". The ConsultarSituacaoLoteRpsResult child of the reply
    // comes back as the String.
    @WebMethod(operationName = "ConsultarSituacaoLoteRps", action = "http://tempuri.org/INFSEConsultas/ConsultarSituacaoLoteRps")
    @WebResult(name = "ConsultarSituacaoLoteRpsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarSituacaoLoteRps", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarSituacaoLoteRps")
    @ResponseWrapper(localName = "ConsultarSituacaoLoteRpsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarSituacaoLoteRpsResponse")
    public java.lang.String consultarSituacaoLoteRps(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Same wrapped exchange as above. The action string is sent as the SOAPAction header and must
    // stay equal to the one the service declares for ConsultarNfsePorRps.
    @WebMethod(operationName = "ConsultarNfsePorRps", action = "http://tempuri.org/INFSEConsultas/ConsultarNfsePorRps")
    @WebResult(name = "ConsultarNfsePorRpsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNfsePorRps", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfsePorRps")
    @ResponseWrapper(localName = "ConsultarNfsePorRpsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfsePorRpsResponse")
    public java.lang.String consultarNfsePorRps(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The return value is taken from the ConsultarLoteRpsResult element of the
    // ConsultarLoteRpsResponse wrapper. A SOAP fault from the service surfaces as a runtime
    // exception, not as a returned string.
    @WebMethod(operationName = "ConsultarLoteRps", action = "http://tempuri.org/INFSEConsultas/ConsultarLoteRps")
    @WebResult(name = "ConsultarLoteRpsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarLoteRps", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarLoteRps")
    @ResponseWrapper(localName = "ConsultarLoteRpsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarLoteRpsResponse")
    public java.lang.String consultarLoteRps(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Wraps xmlEnvio in a ConsultarNfse element and returns the text of ConsultarNfseResult.
    @WebMethod(operationName = "ConsultarNfse", action = "http://tempuri.org/INFSEConsultas/ConsultarNfse")
    @WebResult(name = "ConsultarNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfse")
    @ResponseWrapper(localName = "ConsultarNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfseResponse")
    public java.lang.String consultarNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Renaming the Java method is harmless, because operationName and the wrapper localName fix
    // the names on the wire.
    @WebMethod(operationName = "ConsultarNfseServicoPrestado", action = "http://tempuri.org/INFSEConsultas/ConsultarNfseServicoPrestado")
    @WebResult(name = "ConsultarNfseServicoPrestadoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNfseServicoPrestado", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfseServicoPrestado")
    @ResponseWrapper(localName = "ConsultarNfseServicoPrestadoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfseServicoPrestadoResponse")
    public java.lang.String consultarNfseServicoPrestado(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Wraps xmlEnvio in ConsultarNfseServicoTomado and returns the text of
    // ConsultarNfseServicoTomadoResult.
    @WebMethod(operationName = "ConsultarNfseServicoTomado", action = "http://tempuri.org/INFSEConsultas/ConsultarNfseServicoTomado")
    @WebResult(name = "ConsultarNfseServicoTomadoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNfseServicoTomado", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfseServicoTomado")
    @ResponseWrapper(localName = "ConsultarNfseServicoTomadoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfseServicoTomadoResponse")
    public java.lang.String consultarNfseServicoTomado(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The result is read from an element named ConsultarNfseResult inside
    // ConsultarNfsePorFaixaResponse, so the WebResult name has to match what the service writes
    // there.
    @WebMethod(operationName = "ConsultarNfsePorFaixa", action = "http://tempuri.org/INFSEConsultas/ConsultarNfsePorFaixa")
    @WebResult(name = "ConsultarNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarNfsePorFaixa", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfsePorFaixa")
    @ResponseWrapper(localName = "ConsultarNfsePorFaixaResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarNfsePorFaixaResponse")
    public java.lang.String consultarNfsePorFaixa(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Sends the ConsultarCartaCorrecao action with xmlEnvio and returns the text of
    // ConsultarCartaCorrecaoResult.
    @WebMethod(operationName = "ConsultarCartaCorrecao", action = "http://tempuri.org/INFSEConsultas/ConsultarCartaCorrecao")
    @WebResult(name = "ConsultarCartaCorrecaoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ConsultarCartaCorrecao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarCartaCorrecao")
    @ResponseWrapper(localName = "ConsultarCartaCorrecaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ConsultarCartaCorrecaoResponse")
    public java.lang.String consultarCartaCorrecao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );
}
