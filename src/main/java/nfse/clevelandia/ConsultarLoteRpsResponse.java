package nfse.clevelandia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="ConsultarLoteRpsResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarLoteRpsResult" })
@XmlRootElement(name = "ConsultarLoteRpsResponse")
public class ConsultarLoteRpsResponse {

    // Binds the capitalised ConsultarLoteRpsResult element to this field. A different name in the
    // reply leaves the field null.
    @XmlElement(name = "ConsultarLoteRpsResult")
    protected String consultarLoteRpsResult;

    /**
     * Obtém o valor da propriedade consultarLoteRpsResult.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConsultarLoteRpsResult() {
        // The reply document arrives as plain text and must be parsed by the caller. This is null
        // when the element is absent.
        return consultarLoteRpsResult;
    }

    /**
     * Define o valor da propriedade consultarLoteRpsResult.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setConsultarLoteRpsResult(String value) {
        this.consultarLoteRpsResult = value;
    }

}
