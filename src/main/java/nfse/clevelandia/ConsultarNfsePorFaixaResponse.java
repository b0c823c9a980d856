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
 *         &lt;element name="ConsultarNfseResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarNfseResult" })
@XmlRootElement(name = "ConsultarNfsePorFaixaResponse")
public class ConsultarNfsePorFaixaResponse {

    // The reply element is named ConsultarNfseResult, without "PorFaixa". The mapping depends on
    // that exact name, so renaming it to match the class would leave the field null.
    @XmlElement(name = "ConsultarNfseResult")
    protected String consultarNfseResult;

    /**
     * Obtém o valor da propriedade consultarNfseResult.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConsultarNfseResult() {
        // The reply document arrives as a string for the caller to parse. This is null when the
        // element is absent.
        return consultarNfseResult;
    }

    /**
     * Define o valor da propriedade consultarNfseResult.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setConsultarNfseResult(String value) {
        this.consultarNfseResult = value;
    }

}
