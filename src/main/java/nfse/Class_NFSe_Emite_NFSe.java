/*
 * Turns a signed XML into an issued NFS-e. Emitir_NFSe sends it; for municipalities that answer
 * with a protocol, it queries the batch with the provider's CNPJ and registration to get the note.
 * It reads number, verification code and link under that municipality's tag names. With a number
 * it saves the response file, records the note on the O.S., advances the sequence, makes the PDF
 * and e-mail where supported, and prints. Without one, it stores the municipality's messages in
 * MENSAGENS and returns null. Texto and Mensagens also read cancellation responses in
 * Class_NFSe_Cancelar.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nfse.chopinzinho.Class_Imprime_NFSe_Chopinzinho;
import nfse.clevelandia.Class_Imprime_NFSe_Clevelandia;
import nfse.frederico_westphalen.Class_Imprime_NFSe_Frederico_Westphalen;
import nfse.pato_branco.Class_Imprime_NFSe_Pato_Branco;
import nfse.porto_alegre.Class_Imprime_NFSe_Porto_Alegre;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import variaveis.Class_Variaveis_Servicos;

public class Class_NFSe_Emite_NFSe {

    // MENSAGENS DO MUNICIPIO NA ULTIMA EMISSAO RECUSADA
    protected static String MENSAGENS;

    /*
     * ENVIA O XML ASSINADO DE UMA O.S. E GRAVA A NFS-e (Interface_NFSe E Interface_Console_Envio_Varias_NFSe): ENVIO, CONSULTA DO LOTE,
     * ARQUIVO "xmls nfse/", O.S., SEQUENCIA, PDF, E-MAIL E IMPRESSAO. DEVOLVE O NUMERO DA NFS-e, OU null COM AS MENSAGENS DO MUNICIPIO
     */
    protected static String Emitir_NFSe(String os_id, String lote, String email, Double valor, String xml) {
        Integer cidade = Class_NFSe_Web_Services.CIDADE_ID;
        Document doc = Class_NFSe_Envio_XML.Envio(xml, lote);
        // AS CIDADES QUE RESPONDEM COM PROTOCOLO: A NFS-e VEM DA CONSULTA DO LOTE
        if (doc != null && (cidade == 4776 || cidade == 4617 || cidade == 4976 || cidade == 4928 || cidade == 4725)
                && !Texto(doc.getDocumentElement(), "Protocolo").isEmpty()) {
            String[] prestador = Prestador();
            // doc is replaced by the batch lookup result, and the null checks below cover a lookup
            // that yields nothing.
            doc = Class_NFSe_Consulta_XML.Retorno(prestador[0], prestador[1], Texto(doc.getDocumentElement(), "Protocolo"));
        }
        // A NFS-e: InfNfse (ABRASF) OU A RAIZ DA RESPOSTA (SANTA ROSA), COM AS SUAS TAGS
        Element raiz = null, nfse = null;
        // ABRASF tag names by default; Santa Rosa replaces all three.
        String tag_numero = "Numero", tag_codigo = "CodigoVerificacao", tag_link = "OutrasInformacoes";
        if (doc != null) {
            raiz = doc.getDocumentElement();
            if (cidade == 4970) {
                nfse = raiz;
                tag_numero = "numero_nfse";
                tag_codigo = "cod_verificador_autenticidade";
                tag_link = "link_nfse";
            } else {
                // Only the first InfNfse is used. With none, item(0) is null, Texto returns an
                // empty number, and that counts as a refusal.
                nfse = (Element) raiz.getElementsByTagName("InfNfse").item(0);
            }
        }
        String numero = Texto(nfse, tag_numero);
        // An empty number is the single failure test: no response, no InfNfse and an empty Numero
        // all end here.
        if (numero.isEmpty()) {
            MENSAGENS = Mensagens(raiz);
            return null;
        }
        Salvar_XML(doc, numero);
        Class_NFSe_Salva_NFSe.Save_Dados(os_id, numero, Texto(nfse, tag_codigo), Texto(nfse, tag_link), valor);
        // The lote text is trimmed and parsed as an integer, e.g. " 12 " gives 12. A non-numeric
        // lote throws out of this method after the note has been recorded.
        Class_NFSe_Atualiza_Sequencia.Update_Sequencia_NFSe(Integer.parseInt(lote.trim()));
        boolean pdf = true; // SO O E-MAIL DAS CIDADES QUE GERAM O PDF DESTA NFS-e
        if (cidade == 4776) {
            Class_Imprime_NFSe_Frederico_Westphalen.Gera_PDF(numero);
        } else if (cidade == 4928) {
            Class_Imprime_NFSe_Porto_Alegre.Gera_PDF(numero);
        } else if (cidade == 3990) {
            Class_Imprime_NFSe_Clevelandia.Gera_PDF(numero);
        } else if (cidade == 3987) {
            Class_Imprime_NFSe_Chopinzinho.Gera_PDF(numero);
        } else if (cidade == 4170) {
            Class_Imprime_NFSe_Pato_Branco.Gera_PDF(numero);
        } else {
            pdf = false;
        }
        if (pdf) {
            Class_NFSe_Envio_XML_Email.Enviar_Email(numero, email);
        }
        Class_NFSe_Imprimir.Imprimir_NFSe(numero);
        // The shared XML variables are reset only after a successful issue; the failure path
        // returns before this.
        Class_NFSe_Reseta_Variaveis_XML.Resetar_Variaveis();
        return numero;
    }

    // AS MENSAGENS DO MUNICIPIO: ListaMensagemRetorno/MensagemRetorno (ABRASF) OU mensagem/codigo (SANTA ROSA)
    protected static String Mensagens(Element raiz) {
        String texto = "";
        // Santa Rosa: each codigo element becomes one line, e.g. codes 10 and 12 give two lines.
        if (raiz != null && Class_NFSe_Web_Services.CIDADE_ID == 4970) {
            NodeList codigos = raiz.getElementsByTagName("codigo");
            for (int i = 0; i < codigos.getLength(); i++) {
                texto += codigos.item(i).getTextContent().trim() + "\n";
            }
        } else if (raiz != null) {
            NodeList mensagens = raiz.getElementsByTagName("MensagemRetorno");
            // ABRASF: each MensagemRetorno becomes "Codigo - Mensagem", e.g. "A1 - texto".
            for (int i = 0; i < mensagens.getLength(); i++) {
                Element mensagem = (Element) mensagens.item(i);
                texto += Texto(mensagem, "Codigo") + " - " + Texto(mensagem, "Mensagem") + "\n";
            }
        }
        // No messages at all, including a null raiz, are reported as no answer from the
        // municipality.
        if (texto.isEmpty()) {
            texto = "O web service do município não respondeu.";
        }
        return texto.trim();
    }

    /**
     * Returns the trimmed text of the first descendant with that tag name in document order. A
     * null element or no match gives an empty string, so callers can chain lookups without null
     * checks.
     */
    protected static String Texto(Element raiz, String elemento) {
        String texto = "";
        if (raiz != null) {
            NodeList lista = raiz.getElementsByTagName(elemento);
            if (lista.getLength() > 0) {
                texto = lista.item(0).getTextContent().trim();
            }
        }
        return texto;
    }

    // CNPJ E INSCRICAO MUNICIPAL DO PRESTADOR, SO OS DIGITOS
    private static String[] Prestador() {
        // Both stay empty when INF_EMPRESA has no row or the query fails.
        String[] prestador = {"", ""};
        try (Connection conn = Class_Conexao.GetConnection();
             PreparedStatement Pstmt = conn.prepareStatement("select EMPRESA_CNPJ, EMPRESA_IM from INF_EMPRESA");
             ResultSet rs = Pstmt.executeQuery()) {
            if (rs.next()) {
                prestador[0] = rs.getString(1).replaceAll("[^0-9]", "");
                prestador[1] = rs.getString(2).replaceAll("[^0-9]", "");
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
        return prestador;
    }

    // A RESPOSTA COM A NFS-e, QUE A IMPRESSAO E O E-MAIL LEEM
    private static void Salvar_XML(Document doc, String numero) {
        // Files go to "xmls nfse/" under CAMINHO_SERVIDOR, named by note number, e.g. 57.xml.
        // mkdirs creates the folder on first use, and saving the same number again overwrites the
        // file.
        File arquivo = new File(Class_Variaveis_Servicos.CAMINHO_SERVIDOR + "xmls nfse/" + numero + ".xml");
        arquivo.getParentFile().mkdirs();
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(saida));
        } catch (IOException | TransformerException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
}
