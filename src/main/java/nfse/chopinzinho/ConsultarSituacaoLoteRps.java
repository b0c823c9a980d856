package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="xmlEnvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmlEnvio"})
@XmlRootElement(name = "ConsultarSituacaoLoteRps")
public class ConsultarSituacaoLoteRps {

    // The element name defaults to this field name, so xmlEnvio must keep its exact spelling and
    // match the propOrder entry above.
    protected String xmlEnvio;

    /**
     * Obtém o valor da propriedade xmlEnvio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlEnvio() {
        return xmlEnvio;
    }

    /**
     * Define o valor da propriedade xmlEnvio.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmlEnvio(String value) {
        // Marshalled as text, so markup in value is escaped, not embedded; a null value omits the
        // element.
        this.xmlEnvio = value;
    }

}
