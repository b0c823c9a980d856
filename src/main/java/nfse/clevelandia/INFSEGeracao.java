/*
 * Declares the SOAP contract for submitting lots, generating, cancelling and replacing documents,
 * handling correction letters, manifestations and declarations, all under the tempuri.org
 * namespace. Eleven of the thirteen operations use the wrapped style also used for queries in this
 * package: one xmlEnvio string goes in and one string comes out, with request and response wrapper
 * beans named in org.tempuri. The last two switch to bare parameter style and exchange typed JAXB
 * objects instead of strings. A proxy built from this interface keeps nothing between calls, and
 * nothing declared here enforces an order between submitting and any later call.
 */
package nfse.clevelandia;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Registers both object factories with the JAXB context, so the element declarations they hold can
 * be used when marshalling both the wrapped and the bare operations below.
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "INFSEGeracao")
@XmlSeeAlso({ObjectFactory_.class, ObjectFactory.class})
public interface INFSEGeracao {

    // RecepcionarLoteRps and EnviarLoteRpsSincrono take the same argument shape and return a plain
    // string. On the client side they are handled identically, and only the SOAPAction and wrapper
    // names tell the server which operation is meant.
    @WebResult(name = "RecepcionarLoteRpsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RecepcionarLoteRps", targetNamespace = "http://tempuri.org/", className = "org.tempuri.RecepcionarLoteRps")
    @WebMethod(operationName = "RecepcionarLoteRps", action = "http://tempuri.org/INFSEGeracao/RecepcionarLoteRps")
    @ResponseWrapper(localName = "RecepcionarLoteRpsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.RecepcionarLoteRpsResponse")
    public java.lang.String recepcionarLoteRps(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The synchronous lot submission has the same wire shape as recepcionarLoteRps. The reply
    // string is returned as received, with no parsing in this interface.
    @WebResult(name = "EnviarLoteRpsSincronoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EnviarLoteRpsSincrono", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteRpsSincrono")
    @WebMethod(operationName = "EnviarLoteRpsSincrono", action = "http://tempuri.org/INFSEGeracao/EnviarLoteRpsSincrono")
    @ResponseWrapper(localName = "EnviarLoteRpsSincronoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteRpsSincronoResponse")
    public java.lang.String enviarLoteRpsSincrono(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The result element here is GerarNfseResponseResult, inside the GerarNfseResponse wrapper.
    // The correction-letter, manifestation and declaration operations below use the same
    // ResponseResult form. CancelarNfse and SubstituirNfse use the shorter Result form. The
    // runtime matches these names exactly, so copying one operation's annotations to make another
    // needs each name checked.
    @WebResult(name = "GerarNfseResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarNfse")
    @WebMethod(operationName = "GerarNfse", action = "http://tempuri.org/INFSEGeracao/GerarNfse")
    @ResponseWrapper(localName = "GerarNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarNfseResponse")
    public java.lang.String gerarNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Cancellation goes through the same xmlEnvio string channel. Any rejection the server reports
    // comes back inside the returned string, since this signature declares no checked exceptions.
    @WebResult(name = "CancelarNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CancelarNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarNfse")
    @WebMethod(operationName = "CancelarNfse", action = "http://tempuri.org/INFSEGeracao/CancelarNfse")
    @ResponseWrapper(localName = "CancelarNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarNfseResponse")
    public java.lang.String cancelarNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Replacement follows the wrapped pattern, with CancelarNfse-style result naming
    // (SubstituirNfseResult rather than a ResponseResult form).
    @WebResult(name = "SubstituirNfseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "SubstituirNfse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.SubstituirNfse")
    @WebMethod(operationName = "SubstituirNfse", action = "http://tempuri.org/INFSEGeracao/SubstituirNfse")
    @ResponseWrapper(localName = "SubstituirNfseResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.SubstituirNfseResponse")
    public java.lang.String substituirNfse(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // This uses the ResponseResult form for its result element. The wrapper localName stays
    // GerarCartaCorrecaoResponse, so the element path read back is GerarCartaCorrecaoResponse then
    // GerarCartaCorrecaoResponseResult.
    @WebResult(name = "GerarCartaCorrecaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarCartaCorrecao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarCartaCorrecao")
    @WebMethod(operationName = "GerarCartaCorrecao", action = "http://tempuri.org/INFSEGeracao/GerarCartaCorrecao")
    @ResponseWrapper(localName = "GerarCartaCorrecaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarCartaCorrecaoResponse")
    public java.lang.String gerarCartaCorrecao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Cancelling a correction letter is a separate operation from cancelarNfse, with its own
    // wrapper classes and action, even though both take just an xmlEnvio string.
    @WebResult(name = "CancelarCartaCorrecaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CancelarCartaCorrecao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarCartaCorrecao")
    @WebMethod(operationName = "CancelarCartaCorrecao", action = "http://tempuri.org/INFSEGeracao/CancelarCartaCorrecao")
    @ResponseWrapper(localName = "CancelarCartaCorrecaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelarCartaCorrecaoResponse")
    public java.lang.String cancelarCartaCorrecao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // Same ResponseResult naming as the correction-letter operations. The argument is still the
    // single xmlEnvio string.
    @WebResult(name = "GerarManifestacaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GerarManifestacao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarManifestacao")
    @WebMethod(operationName = "GerarManifestacao", action = "http://tempuri.org/INFSEGeracao/GerarManifestacao")
    @ResponseWrapper(localName = "GerarManifestacaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GerarManifestacaoResponse")
    public java.lang.String gerarManifestacao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The declaration lot submission uses the wrapped string form. Its typed bare counterparts are
    // the last two methods of this interface.
    @WebResult(name = "EnviarLoteDeclaracaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EnviarLoteDeclaracao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracao")
    @WebMethod(operationName = "EnviarLoteDeclaracao", action = "http://tempuri.org/INFSEGeracao/EnviarLoteDeclaracao")
    @ResponseWrapper(localName = "EnviarLoteDeclaracaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracaoResponse")
    public java.lang.String enviarLoteDeclaracao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // The request wrapper localName is EntregarDeclaracao and the response wrapper is
    // EntregarDeclaracaoResponse. These are the same body element names that
    // entregarDeclaracaoNota below sends and receives in bare form.
    @WebResult(name = "EntregarDeclaracaoResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EntregarDeclaracao", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EntregarDeclaracao")
    @WebMethod(operationName = "EntregarDeclaracao", action = "http://tempuri.org/INFSEGeracao/EntregarDeclaracao")
    @ResponseWrapper(localName = "EntregarDeclaracaoResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EntregarDeclaracaoResponse")
    public java.lang.String entregarDeclaracao(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // This is the last wrapped operation in the interface. It uses the same ResponseResult naming
    // and xmlEnvio parameter as the ones above it.
    @WebResult(name = "EnviarLoteDeclaracaoNotaResponseResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "EnviarLoteDeclaracaoNota", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracaoNota")
    @WebMethod(operationName = "EnviarLoteDeclaracaoNota", action = "http://tempuri.org/INFSEGeracao/EnviarLoteDeclaracaoNota")
    @ResponseWrapper(localName = "EnviarLoteDeclaracaoNotaResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.EnviarLoteDeclaracaoNotaResponse")
    public java.lang.String enviarLoteDeclaracaoNota(
        @WebParam(name = "xmlEnvio", targetNamespace = "http://tempuri.org/")
        java.lang.String xmlEnvio
    );

    // In bare parameter style, the EntregarDeclaracao object itself becomes the SOAP body element
    // named EntregarDeclaracao, with no wrapper bean, and the EntregarDeclaracaoResponse body
    // element is unmarshalled straight into the return type. The operation is named
    // EntregarDeclaracaoNota, but both element names drop Nota and equal the wrapper elements of
    // entregarDeclaracao above. On the wire, the SOAPAction is what tells the two operations
    // apart.
    @WebResult(name = "EntregarDeclaracaoResponse", targetNamespace = "http://tempuri.org/", partName = "parameters")
    @WebMethod(operationName = "EntregarDeclaracaoNota", action = "http://tempuri.org/INFSEGeracao/EntregarDeclaracaoNota")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public EntregarDeclaracaoResponse entregarDeclaracaoNota(
        @WebParam(partName = "parameters", name = "EntregarDeclaracao", targetNamespace = "http://tempuri.org/")
        EntregarDeclaracao parameters
    );

    // Also bare: the ConsultarLoteDeclaracaoNota object is the body element, and the
    // ConsultarLoteDeclaracaoNotaResponse element comes back as the typed result. partName
    // parameters names the single message part on each side. The method and operation are named
    // ConsultarDeclaracaoNota while both elements carry Lote, so searching by one name will not
    // find the other.
    @WebResult(name = "ConsultarLoteDeclaracaoNotaResponse", targetNamespace = "http://tempuri.org/", partName = "parameters")
    @WebMethod(operationName = "ConsultarDeclaracaoNota", action = "http://tempuri.org/INFSEGeracao/ConsultarDeclaracaoNota")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ConsultarLoteDeclaracaoNotaResponse consultarDeclaracaoNota(
        @WebParam(partName = "parameters", name = "ConsultarLoteDeclaracaoNota", targetNamespace = "http://tempuri.org/")
        ConsultarLoteDeclaracaoNota parameters
    );
}
