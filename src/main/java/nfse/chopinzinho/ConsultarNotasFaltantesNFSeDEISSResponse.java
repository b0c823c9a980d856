package nfse.chopinzinho;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de anonymous complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://tempuri.org/}ConsultarNotasFaltantesNFSeDEISSResult" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"consultarNotasFaltantesNFSeDEISSResult"})
@XmlRootElement(name = "ConsultarNotasFaltantesNFSeDEISSResponse")
public class ConsultarNotasFaltantesNFSeDEISSResponse {

    // This references the global ConsultarNotasFaltantesNFSeDEISSResult element in the tempuri.org
    // namespace, so unmarshalling yields a JAXBElement carrying that name rather than a bare
    // String; the field name must stay in step with propOrder.
    @XmlElementRef(name = "ConsultarNotasFaltantesNFSeDEISSResult", namespace = "http://tempuri.org/", type = JAXBElement.class, required = false)
    protected JAXBElement<String> consultarNotasFaltantesNFSeDEISSResult;

    /**
     * Obtém o valor da propriedade consultarNotasFaltantesNFSeDEISSResult.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getConsultarNotasFaltantesNFSeDEISSResult() {
        // Null means the element was absent; otherwise getValue() gives the text, which is itself
        // null for a nil element.
        return consultarNotasFaltantesNFSeDEISSResult;
    }

    /**
     * Define o valor da propriedade consultarNotasFaltantesNFSeDEISSResult.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setConsultarNotasFaltantesNFSeDEISSResult(JAXBElement<String> value) {
        this.consultarNotasFaltantesNFSeDEISSResult = ((JAXBElement<String>) value);
    }

}
