/*
 * Builds the lot query message from the provider's CNPJ, the municipal registration and the
 * protocol given when the lot was sent. It then passes the message to
 * RecepcionaLoteRpsSincrono.Enviar, which wraps it in the SOAP envelope and returns the reply cut
 * down to the response element.
 */
package nfse.crissiumal;

import java.io.IOException;

import javax.xml.soap.SOAPException;

import nfse.Class_NFSe_Web_Services;

public class ConsultarLoteRps {

    /*
     * CONSULTA O LOTE PELO PROTOCOLO E DEVOLVE A ConsultarLoteRpsResposta
     */
    public static String Send(String cnpj, String im, String protocolo) throws IOException, SOAPException {
        StringBuilder xml = new StringBuilder();
        xml.append("<ConsultarLoteRpsEnvio xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
            xml.append("<Prestador>");
                xml.append("<CpfCnpj><Cnpj>").append(cnpj).append("</Cnpj></CpfCnpj>");
                xml.append("<InscricaoMunicipal>").append(im).append("</InscricaoMunicipal>");
            xml.append("</Prestador>");
            xml.append("<Protocolo>").append(protocolo).append("</Protocolo>");
        xml.append("</ConsultarLoteRpsEnvio>");
        // The message goes to the query URL, not the submission URL; Enviar throws SOAPException
        // if the reply holds no ConsultarLoteRpsResposta.
        return RecepcionaLoteRpsSincrono.Enviar(Class_NFSe_Web_Services.WEB_SERVICE_CONSULTA, "ConsultarLoteRps", xml.toString(), "ConsultarLoteRpsResposta");
    }
}
