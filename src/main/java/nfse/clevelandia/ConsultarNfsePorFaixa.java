package nfse.clevelandia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="xmlEnvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmlEnvio" })
@XmlRootElement(name = "ConsultarNfsePorFaixa")
public class ConsultarNfsePorFaixa {

    // The range query is sent as one escaped string in xmlEnvio rather than as nested elements. A
    // null value leaves the optional element out.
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
        this.xmlEnvio = value;
    }

}
