/*
 * JAX-WS service endpoint interface for two operations in the ABRASF namespace: synchronous lot
 * submission and lot query. Because the parameter style is BARE, each call sends the Input object
 * itself as the whole request element, named RecepcionarLoteRpsSincronoRequest or
 * ConsultarLoteRpsRequest, and gets a single Output element back. The action value is sent as the
 * SOAPAction header.
 */
package nfse.frederico_westphalen;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Nfse", targetNamespace = "http://nfse.abrasf.org.br")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Nfse {

    @WebMethod(operationName = "RecepcionarLoteRpsSincrono", action = "http://nfse.abrasf.org.br/RecepcionarLoteRpsSincrono")
    @WebResult(name = "RecepcionarLoteRpsSincronoResponse", targetNamespace = "http://nfse.abrasf.org.br", partName = "parameters")
    public Output recepcionarLoteRpsSincrono(
        @WebParam(name = "RecepcionarLoteRpsSincronoRequest", targetNamespace = "http://nfse.abrasf.org.br", partName = "parameters")
        Input parameters);

    @WebMethod(operationName = "ConsultarLoteRps", action = "http://nfse.abrasf.org.br/ConsultarLoteRps")
    @WebResult(name = "ConsultarLoteRpsResponse", targetNamespace = "http://nfse.abrasf.org.br", partName = "parameters")
    public Output consultarLoteRps(
        @WebParam(name = "ConsultarLoteRpsRequest", targetNamespace = "http://nfse.abrasf.org.br", partName = "parameters")
        Input parameters);
}
