/*
 * Declares the SOAP contract for a remote service with ten operations, which JAX-WS turns into a
 * client proxy. Every operation has the same shape: two strings go in, a header message and a data
 * message, and one string comes back. Each operation names its own request and response wrapper
 * classes and its own SOAP action. Callers get an implementation from NfseWSService.getNfseSOAP
 * and call the operations on it; the interface itself keeps no state and needs no call order.
 */
package nfse.ametista;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "NfseWS")
@XmlSeeAlso({ObjectFactory.class})
public interface NfseWS {

    // Request and response travel as document/literal wrapped elements, using the named wrapper
    // classes. The empty namespace on the result and both parameters makes those child elements
    // unqualified inside the namespaced wrapper.
    @ResponseWrapper(localName = "RecepcionarLoteRpsSincronoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.RecepcionarLoteRpsSincronoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "RecepcionarLoteRpsSincrono", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.RecepcionarLoteRpsSincrono")
    @WebMethod(operationName = "RecepcionarLoteRpsSincrono", action = "RecepcionarLoteRpsSincronoEnvio")
    public java.lang.String recepcionarLoteRpsSincrono(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // Each operation repeats the same pattern, so a new one should keep the namespace, the wrapper
    // class names and the empty parameter namespaces in step. A mismatch tends to fail at run
    // time, not at compile time.
    @ResponseWrapper(localName = "CancelarNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.CancelarNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "CancelarNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.CancelarNfse")
    @WebMethod(operationName = "CancelarNfse", action = "CancelarNfseEnvio")
    public java.lang.String cancelarNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // The action value is sent as the SOAPAction. It is the operation name with "Envio" appended,
    // and the server may route on it.
    @ResponseWrapper(localName = "ConsultarNfseServicoTomadoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseServicoTomadoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseServicoTomado", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseServicoTomado")
    @WebMethod(operationName = "ConsultarNfseServicoTomado", action = "ConsultarNfseServicoTomadoEnvio")
    public java.lang.String consultarNfseServicoTomado(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // The action here does not follow the operation name: the operation is ConsultarNfsePorRps,
    // but the action is ConsultarNfseRpsEnvio. Keep it exactly as it is when editing or copying
    // this block.
    @ResponseWrapper(localName = "ConsultarNfsePorRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfsePorRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfsePorRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfsePorRps")
    @WebMethod(operationName = "ConsultarNfsePorRps", action = "ConsultarNfseRpsEnvio")
    public java.lang.String consultarNfsePorRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // Returns the response as one string, unwrapped from the ConsultarLoteRpsResponse element. Any
    // further parsing of that string is left to the caller.
    @ResponseWrapper(localName = "ConsultarLoteRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarLoteRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarLoteRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarLoteRps")
    @WebMethod(operationName = "ConsultarLoteRps", action = "ConsultarLoteRpsEnvio")
    public java.lang.String consultarLoteRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // The same header and data parameter pair is used. Only the wrapper names and the action tell
    // this operation apart from the others.
    @ResponseWrapper(localName = "ConsultarNfseFaixaResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseFaixaResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseFaixa", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseFaixa")
    @WebMethod(operationName = "ConsultarNfseFaixa", action = "ConsultarNfseFaixaEnvio")
    public java.lang.String consultarNfseFaixa(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // This is a separate operation from recepcionarLoteRpsSincrono, with its own wrappers and
    // action. Calling one in place of the other reaches a different server endpoint.
    @ResponseWrapper(localName = "RecepcionarLoteRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.RecepcionarLoteRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "RecepcionarLoteRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.RecepcionarLoteRps")
    @WebMethod(operationName = "RecepcionarLoteRps", action = "RecepcionarLoteRpsEnvio")
    public java.lang.String recepcionarLoteRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // The wrapper classes named here must exist in this package with matching element names,
    // because JAX-WS loads them by these class names.
    @ResponseWrapper(localName = "SubstituirNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.SubstituirNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "SubstituirNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.SubstituirNfse")
    @WebMethod(operationName = "SubstituirNfse", action = "SubstituirNfseEnvio")
    public java.lang.String substituirNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // Follows the same wrapped pattern. The action appends "Envio" to the operation name.
    @ResponseWrapper(localName = "ConsultarNfseServicoPrestadoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseServicoPrestadoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseServicoPrestado", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.ConsultarNfseServicoPrestado")
    @WebMethod(operationName = "ConsultarNfseServicoPrestado", action = "ConsultarNfseServicoPrestadoEnvio")
    public java.lang.String consultarNfseServicoPrestado(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    // This is the last of the ten operations. Its wrapper and action names follow the operation
    // name directly.
    @ResponseWrapper(localName = "GerarNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.GerarNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GerarNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "nfse.ametista.GerarNfse")
    @WebMethod(operationName = "GerarNfse", action = "GerarNfseEnvio")
    public java.lang.String gerarNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );
}
