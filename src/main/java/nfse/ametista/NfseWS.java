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

    @ResponseWrapper(localName = "RecepcionarLoteRpsSincronoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.RecepcionarLoteRpsSincronoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "RecepcionarLoteRpsSincrono", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.RecepcionarLoteRpsSincrono")
    @WebMethod(operationName = "RecepcionarLoteRpsSincrono", action = "RecepcionarLoteRpsSincronoEnvio")
    public java.lang.String recepcionarLoteRpsSincrono(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "CancelarNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.CancelarNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "CancelarNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.CancelarNfse")
    @WebMethod(operationName = "CancelarNfse", action = "CancelarNfseEnvio")
    public java.lang.String cancelarNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "ConsultarNfseServicoTomadoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseServicoTomadoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseServicoTomado", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseServicoTomado")
    @WebMethod(operationName = "ConsultarNfseServicoTomado", action = "ConsultarNfseServicoTomadoEnvio")
    public java.lang.String consultarNfseServicoTomado(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "ConsultarNfsePorRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfsePorRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfsePorRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfsePorRps")
    @WebMethod(operationName = "ConsultarNfsePorRps", action = "ConsultarNfseRpsEnvio")
    public java.lang.String consultarNfsePorRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "ConsultarLoteRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarLoteRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarLoteRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarLoteRps")
    @WebMethod(operationName = "ConsultarLoteRps", action = "ConsultarLoteRpsEnvio")
    public java.lang.String consultarLoteRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "ConsultarNfseFaixaResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseFaixaResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseFaixa", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseFaixa")
    @WebMethod(operationName = "ConsultarNfseFaixa", action = "ConsultarNfseFaixaEnvio")
    public java.lang.String consultarNfseFaixa(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "RecepcionarLoteRpsResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.RecepcionarLoteRpsResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "RecepcionarLoteRps", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.RecepcionarLoteRps")
    @WebMethod(operationName = "RecepcionarLoteRps", action = "RecepcionarLoteRpsEnvio")
    public java.lang.String recepcionarLoteRps(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "SubstituirNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.SubstituirNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "SubstituirNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.SubstituirNfse")
    @WebMethod(operationName = "SubstituirNfse", action = "SubstituirNfseEnvio")
    public java.lang.String substituirNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "ConsultarNfseServicoPrestadoResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseServicoPrestadoResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ConsultarNfseServicoPrestado", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.ConsultarNfseServicoPrestado")
    @WebMethod(operationName = "ConsultarNfseServicoPrestado", action = "ConsultarNfseServicoPrestadoEnvio")
    public java.lang.String consultarNfseServicoPrestado(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );

    @ResponseWrapper(localName = "GerarNfseResponse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.GerarNfseResponse")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GerarNfse", targetNamespace = "http://www.betha.com.br/e-nota-contribuinte-ws", className = "br.com.betha.e_nota_contribuinte_ws.GerarNfse")
    @WebMethod(operationName = "GerarNfse", action = "GerarNfseEnvio")
    public java.lang.String gerarNfse(
        @WebParam(name = "nfseCabecMsg", targetNamespace = "")
        java.lang.String nfseCabecMsg,
        @WebParam(name = "nfseDadosMsg", targetNamespace = "")
        java.lang.String nfseDadosMsg
    );
}
