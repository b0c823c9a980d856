/*
 * JAX-WS service endpoint interface with the same bare shape as the frederico_westphalen one,
 * taking one Input and returning one Output. It uses its own namespace and offers invoice
 * generation (GerarNfse) instead of synchronous lot submission, alongside lot query. A port for it
 * comes from NfseWSService.getNfseSOAP.
 */
package nfse.porto_alegre;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Nfse", targetNamespace = "http://ws.bhiss.pbh.gov.br")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Nfse {

    @WebMethod(operationName = "GerarNfse", action = "http://ws.bhiss.pbh.gov.br/GerarNfse")
    @WebResult(name = "GerarNfseResponse", targetNamespace = "http://ws.bhiss.pbh.gov.br", partName = "parameters")
    public Output gerarNfse(
        @WebParam(name = "GerarNfseRequest", targetNamespace = "http://ws.bhiss.pbh.gov.br", partName = "parameters")
        Input parameters);

    @WebMethod(operationName = "ConsultarLoteRps", action = "http://ws.bhiss.pbh.gov.br/ConsultarLoteRps")
    @WebResult(name = "ConsultarLoteRpsResponse", targetNamespace = "http://ws.bhiss.pbh.gov.br", partName = "parameters")
    public Output consultarLoteRps(
        @WebParam(name = "ConsultarLoteRpsRequest", targetNamespace = "http://ws.bhiss.pbh.gov.br", partName = "parameters")
        Input parameters);
}
