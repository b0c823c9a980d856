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
 *         &lt;element name="ConsultarLoteDeclaracaoNotaResponseResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarLoteDeclaracaoNotaResponseResult" })
@XmlRootElement(name = "ConsultarLoteDeclaracaoNotaResponse")
public class ConsultarLoteDeclaracaoNotaResponse {

    // This element name has "Response" before "Result", unlike the other replies. It must match
    // the service reply exactly, or unmarshalling leaves this field null.
    @XmlElement(name = "ConsultarLoteDeclaracaoNotaResponseResult")
    protected String consultarLoteDeclaracaoNotaResponseResult;

    /**
     * Obtém o valor da propriedade consultarLoteDeclaracaoNotaResponseResult.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConsultarLoteDeclaracaoNotaResponseResult() {
        // Holds the reply document as a string for the caller to parse. This is null when the
        // element is absent.
        return consultarLoteDeclaracaoNotaResponseResult;
    }

    /**
     * Define o valor da propriedade consultarLoteDeclaracaoNotaResponseResult.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setConsultarLoteDeclaracaoNotaResponseResult(String value) {
        this.consultarLoteDeclaracaoNotaResponseResult = value;
    }

}
