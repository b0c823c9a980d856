/*
 * Signs NFS-e request XML with enveloped XML-DSig, using the key and certificate found under the
 * configured alias in the Windows user store. Assina_XML_Envio names the RPS and batch elements;
 * Assinar parses the string and collects every element with each local name, in the order given.
 * It signs them one after another in the same DOM, falling back to the root when none is found.
 * The DOM is then written back to a string. Any failure shows a dialog and returns an empty
 * string, which callers test for.
 */
package nfse;

import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Class_NFSe_Assina_XML {

    /*
     * ASSINA O XML DE ENVIO: O RPS (InfDeclaracaoPrestacaoServico OU InfRps) E O LOTE (LoteRps)
     */
    public static String Assina_XML_Envio(String xml) {
        // Order matters: each RPS signature goes inside LoteRps before LoteRps itself is digested,
        // so the batch signature covers the RPS signatures. When both RPS names occur, elements of
        // both are signed.
        return Assinar(xml, "InfDeclaracaoPrestacaoServico", "InfRps", "LoteRps");
    }

    /*
     * ASSINATURA XML-DSIG ENVELOPADA DE CADA ELEMENTO DESTES NOMES (NESTA ORDEM), NO PADRAO ABRASF (RSA-SHA1, SHA1, C14N,
     * CERTIFICADO NO KeyInfo), COM A CHAVE E O CERTIFICADO DO REPOSITORIO "Windows-MY"; A ASSINATURA FICA LOGO APOS O
     * ELEMENTO ASSINADO. SEM NENHUM DELES NO XML, ASSINA A RAIZ (A ASSINATURA FICA DENTRO DELA). DEVOLVE "" SE NAO ASSINOU.
     */
    static String Assinar(String xml, String... elementos) {
        try {
            // The same password opens the store and the private key entry.
            char[] senha = Class_NFSe_Certificado_Digital.Senha_Certificado().toCharArray();
            // Windows-MY through SunMSCAPI is the current Windows user's certificate store. Where
            // that provider is absent, getInstance throws and the catch returns an empty string.
            KeyStore ks = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
            ks.load(null, senha);
            // An alias not present in the store makes getKey return null, and building a
            // DOMSignContext with a null key throws, ending in the catch.
            PrivateKey chave = (PrivateKey) ks.getKey(Class_NFSe_Certificado_Digital.Certificado(), senha);
            X509Certificate certificado = (X509Certificate) ks.getCertificate(Class_NFSe_Certificado_Digital.Certificado());

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required for getElementsByTagNameNS to match. The "*"
            // wildcard below then finds the elements whatever namespace or prefix they carry.
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            List<Element> assinar = new ArrayList<>();
            for (String elemento : elementos) {
                // Signing order is the order of the varargs names and, within one name, document
                // order.
                NodeList lista = doc.getElementsByTagNameNS("*", elemento);
                for (int i = 0; i < lista.getLength(); i++) {
                    assinar.add((Element) lista.item(i));
                }
            }
            // With no listed element, e.g. a cancellation request without InfPedidoCancelamento,
            // the whole document is signed through its root.
            if (assinar.isEmpty()) {
                assinar.add(doc.getDocumentElement());
            }

            XMLSignatureFactory fabrica = XMLSignatureFactory.getInstance("DOM");
            KeyInfoFactory kif = fabrica.getKeyInfoFactory();
            KeyInfo keyInfo = kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(certificado))));
            for (Element elemento : assinar) {
                // transformacoes novas a cada assinatura: cada uma guarda o elemento em que foi escrita
                List<Transform> transformacoes = Arrays.asList(fabrica.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                        fabrica.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
                // getAttribute gives an empty string, not null, when Id is absent, which the
                // empty-URI branch relies on.
                String id = elemento.getAttribute("Id");
                DOMSignContext contexto;
                // For the root, the signature becomes its last child. Otherwise it goes under the
                // parent: appended when the element is the last child, inserted before the next
                // sibling when not. Either way it lands right after the signed element.
                if (elemento == doc.getDocumentElement()) {
                    contexto = new DOMSignContext(chave, elemento);
                } else if (elemento.getNextSibling() == null) {
                    contexto = new DOMSignContext(chave, elemento.getParentNode());
                } else {
                    contexto = new DOMSignContext(chave, elemento.getParentNode(), elemento.getNextSibling());
                }
                // An empty URI references the whole document; with Id="X" the reference becomes
                // "#X".
                String uri = "";
                if (!id.isEmpty()) {
                    uri = "#" + id;
                    // Registering Id as an ID attribute lets "#X" resolve to this element; a parse
                    // without a schema does not mark it as one.
                    contexto.setIdAttributeNS(elemento, null, "Id");
                }
                Reference referencia = fabrica.newReference(uri, fabrica.newDigestMethod(DigestMethod.SHA1, null),
                        transformacoes, null, null);
                SignedInfo info = fabrica.newSignedInfo(fabrica.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                        fabrica.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(referencia));
                fabrica.newXMLSignature(info, keyInfo).sign(contexto);
            }

            doc.setXmlStandalone(true);
            StringWriter assinado = new StringWriter();
            // The default identity transformer adds no indentation, so the signed elements are
            // written with the text they were digested with.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(assinado));
            return assinado.toString();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao assinar o XML da NFS-e: " + e);
            return "";
        }
    }
}
