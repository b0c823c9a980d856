/*
 * Cancels the NFS-e of one service order in the configured municipality. It reads the note number
 * and the provider's CNPJ, municipal registration and IBGE code, then builds and signs the request
 * in that municipality's layout. The request goes through that municipality's web service client,
 * and the answer is parsed. Only a confirmed answer clears the number from the O.S.; every other
 * outcome shows a message and returns false. Class_NFSe_Web_Services.CIDADE_ID selects each branch
 * and must be set before the call.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import nfse.crissiumal.CancelarNfse;
import nfse.santa_rosa.Class_XML_Santa_Rosa_Cancelamento;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class Class_NFSe_Cancelar {

    /*
     * CANCELA NO MUNICIPIO CONFIGURADO A NFS-e DA O.S. E, ACEITO, TIRA O NUMERO DA NFS-e DA O.S.
     */
    public static boolean Cancelar_NFSe(Integer os_id) {
        Integer cidade = Class_NFSe_Web_Services.CIDADE_ID;
        // Only these six municipality ids have a cancellation path; any other id stops here and
        // the user is told to cancel on the city hall site.
        if (cidade != 4617 && cidade != 3990 && cidade != 3987 && cidade != 4170 && cidade != 4725 && cidade != 4970) {
            JOptionPane.showMessageDialog(null, "O sistema não tem o cancelamento de NFS-e deste município. Cancele a NFS-e no site da prefeitura.");
            return false;
        }
        try {
            String numero = "", cnpj = "", im = "", ibge = "";
            // Only the first row of the query is read. With no row the four values stay empty and
            // the request is still built and sent.
            try (Connection conn = Class_Conexao.GetConnection();
                 PreparedStatement Pstmt = conn.prepareStatement("select NFSE_NUMERO, EMPRESA_CNPJ, EMPRESA_IM, NFSE_IBGE_MUN_PRESTACAO"
                         + " from ORDEM_SERVICO, INF_EMPRESA, NFSE_DADOS_EMISSAO where OS_ID=?")) {
                Pstmt.setInt(1, os_id);
                try (ResultSet rs = Pstmt.executeQuery()) {
                    if (rs.next()) {
                        numero = rs.getString(1).trim();
                        // Only digits are kept, e.g. "12.345.678/0001-90" becomes
                        // "12345678000190".
                        cnpj = rs.getString(2).replaceAll("[^0-9]", "");
                        im = rs.getString(3).replaceAll("[^0-9]", "");
                        ibge = rs.getString(4).replaceAll("[^0-9]", "");
                    }
                }
            }
            String resposta = "";
            Document doc = null;
            if (cidade == 4725) { // CRISSIUMAL: CancelarNfse MONTA, ASSINA E ENVIA O PEDIDO
                resposta = CancelarNfse.Send(numero, cnpj, im, ibge);
            } else {
                String pedido;
                // Santa Rosa builds its own request from number and CNPJ only. 4617 needs the
                // Betha namespace on the root; the other ABRASF cities use none.
                if (cidade == 4970) {
                    pedido = Class_XML_Santa_Rosa_Cancelamento.XML(numero, cnpj);
                } else if (cidade == 4617) {
                    pedido = Pedido(" xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\"", numero, cnpj, im, ibge);
                } else {
                    pedido = Pedido("", numero, cnpj, im, ibge);
                }
                // Signing targets InfPedidoCancelamento. An empty result means signing failed and
                // its dialog has already been shown.
                String xml = new Class_NFSe_Assina_XML_Cancelamento().Assina_XML(pedido);
                if (xml.isEmpty()) {
                    return false;
                }
                URL url = new URL(Class_NFSe_Web_Services.WEB_SERVICE_CANCELAMENTO);
                if (cidade == 4617) {
                    // The Betha service takes a separate header with layout version 2.02 next to
                    // the signed body.
                    resposta = new nfse.ametista.NfseWSService(url).getNfseSOAP().cancelarNfse("<cabecalho xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\""
                            + " versao=\"2.02\"><versaoDados>2.02</versaoDados></cabecalho>", xml);
                } else if (cidade == 3990) {
                    resposta = new nfse.clevelandia.NFSeIntegracao(url).getBasicHttpBindingINFSEGeracao().cancelarNfse(xml);
                } else if (cidade == 3987) {
                    resposta = new nfse.chopinzinho.NFSeIntegracao(url).getBasicHttpBindingINFSEGeracao().cancelarNfse(xml);
                } else if (cidade == 4170) {
                    resposta = new nfse.pato_branco.NFSeIntegracao(url).getBasicHttpBindingINFSEGeracao().cancelarNfse(xml);
                } else { // SANTA ROSA: COMO A EMISSAO
                    // Envio returns a parsed Document, so resposta stays empty and the parse step
                    // below is skipped.
                    doc = Class_NFSe_Envio_XML.Envio(xml, numero);
                }
            }
            if (!resposta.isEmpty()) {
                DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
                // DOCTYPE declarations are refused, so a response carrying one fails to parse and
                // its exception is shown.
                fabrica.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                doc = fabrica.newDocumentBuilder().parse(new InputSource(new StringReader(resposta)));
            }
            Element raiz = null;
            boolean cancelada = false;
            if (doc != null) {
                raiz = doc.getDocumentElement();
                // Santa Rosa confirms with situacao_codigo_nfse equal to "2"; the ABRASF cities
                // confirm with any RetCancelamento element.
                if (cidade == 4970) {
                    cancelada = Class_NFSe_Emite_NFSe.Texto(raiz, "situacao_codigo_nfse").equals("2");
                } else {
                    cancelada = raiz.getElementsByTagName("RetCancelamento").getLength() > 0;
                }
            }
            if (cancelada) {
                try (Connection conn = Class_Conexao.GetConnection();
                     PreparedStatement Pstmt = conn.prepareStatement("update ORDEM_SERVICO set NFSE_NUMERO=null, NFSE_CODIGO_VERIFICACAO=null,"
                             + " NFSE_OUTRAS_INF=? where OS_ID=?")) {
                    // The number and verification code are cleared, and NFSE_OUTRAS_INF keeps a
                    // trace, e.g. "NFS-e 123 cancelada".
                    Pstmt.setString(1, "NFS-e " + numero + " cancelada");
                    Pstmt.setInt(2, os_id);
                    Pstmt.executeUpdate();
                }
                return true;
            }
            // Refused or unanswered: raiz may be null here, and Mensagens then returns its
            // no-answer text.
            JOptionPane.showMessageDialog(null, Class_NFSe_Emite_NFSe.Mensagens(raiz));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return false;
    }

    // PEDIDO DE CANCELAMENTO ABRASF 2.0x (AMETISTA E AS CIDADES DO tempuri.org), CODIGO 2 COMO O DE CRISSIUMAL
    private static String Pedido(String xmlns, String numero, String cnpj, String im, String ibge) {
        // The Id is "Cancelamento_Nfse_" plus the number, which Assinar turns into the reference.
        // For example, number 15 gives Id Cancelamento_Nfse_15 and URI #Cancelamento_Nfse_15. The
        // cancellation code is always 2.
        return "<CancelarNfseEnvio" + xmlns + "><Pedido><InfPedidoCancelamento Id=\"Cancelamento_Nfse_" + numero + "\"><IdentificacaoNfse>"
                + "<Numero>" + numero + "</Numero><CpfCnpj><Cnpj>" + cnpj + "</Cnpj></CpfCnpj><InscricaoMunicipal>" + im + "</InscricaoMunicipal>"
                + "<CodigoMunicipio>" + ibge + "</CodigoMunicipio></IdentificacaoNfse><CodigoCancelamento>2</CodigoCancelamento>"
                + "</InfPedidoCancelamento></Pedido></CancelarNfseEnvio>";
    }
}
