/*
 * Tests the XML signing of NFS-e requests. One test signs a batch envelope, parses the result with
 * a namespace-aware DOM and checks where each XML-DSig Signature was placed and what it
 * references. The other sets the configured certificate name to a different value, expects an
 * empty result, and expects a dialog message reporting the error. Each test starts from a database
 * reset by Banco.preparar.
 */
package nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import testes.Banco;
import testes.Dialogos;
import variaveis.Class_Variaveis_Servicos;

class Class_NFSe_Assina_XMLTest {

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
    }

    @Test
    void assinaORpsEOLoteLogoAposCadaUm() throws Exception {
        String assinado = Class_NFSe_Assina_XML.Assina_XML_Envio("<EnviarLoteRpsEnvio xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\">"
                + "<LoteRps Id=\"7\"><ListaRps><Rps><InfDeclaracaoPrestacaoServico Id=\"7\"><Competencia>2024-01-02</Competencia>"
                + "</InfDeclaracaoPrestacaoServico></Rps></ListaRps></LoteRps></EnviarLoteRpsEnvio>");

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required here; without it, getElementsByTagNameNS with
        // XMLSignature.XMLNS finds nothing and the count would be 0.
        dbf.setNamespaceAware(true);
        NodeList assinaturas = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(assinado)))
                .getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        // Two signatures are expected: one over the RPS declaration and one over the whole batch.
        assertEquals(2, assinaturas.getLength());
        // Each pair gives the expected parent of a Signature and the element just before it, in
        // document order. The RPS signature comes first because it sits inside LoteRps. The batch
        // signature follows LoteRps inside the root.
        String[][] paiEAssinado = {{"Rps", "InfDeclaracaoPrestacaoServico"}, {"EnviarLoteRpsEnvio", "LoteRps"}};
        for (int i = 0; i < paiEAssinado.length; i++) {
            Element assinatura = (Element) assinaturas.item(i);
            assertEquals(paiEAssinado[i][0], assinatura.getParentNode().getLocalName());
            assertEquals(paiEAssinado[i][1], assinatura.getPreviousSibling().getLocalName());
            // Both signed elements carry Id="7", so both references point to #7, and each
            // signature must embed exactly one certificate.
            assertEquals("#7", ((Element) assinatura.getElementsByTagNameNS(XMLSignature.XMLNS, "Reference").item(0)).getAttribute("URI"));
            assertEquals(1, assinatura.getElementsByTagNameNS(XMLSignature.XMLNS, "X509Certificate").getLength());
        }
    }

    @Test
    void semOCertificadoNaoAssinaEAvisa() {
        String certificado = Class_Variaveis_Servicos.NFSE_CERTIFICADO;
        // The name is set to a certificate the signer is expected not to have; the finally block
        // restores the shared static so later tests keep the working certificate.
        Class_Variaveis_Servicos.NFSE_CERTIFICADO = "outra empresa";
        try {
            assertEquals("", new Class_NFSe_Assina_XML_Cancelamento().Assina_XML("<CancelarNfseEnvio/>"));
        } finally {
            Class_Variaveis_Servicos.NFSE_CERTIFICADO = certificado;
        }
        // This runs after the certificate is restored, and the full message list is shown if the
        // assertion fails.
        assertTrue(Dialogos.mensagens().get(0).startsWith("Erro ao assinar o XML da NFS-e"), Dialogos.mensagens().toString());
    }
}
