package nfse.clevelandia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EnviarLoteDeclaracaoNotaResponseResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "enviarLoteDeclaracaoNotaResponseResult"
})
@XmlRootElement(name = "EnviarLoteDeclaracaoNotaResponse")
public class EnviarLoteDeclaracaoNotaResponse {

    // Both "Response" and "Result" appear in the element name. It must stay exactly as the reply
    // sends it, or unmarshalling leaves this field null.
    @XmlElement(name = "EnviarLoteDeclaracaoNotaResponseResult")
    protected String enviarLoteDeclaracaoNotaResponseResult;

    /**
     * Obtém o valor da propriedade enviarLoteDeclaracaoNotaResponseResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnviarLoteDeclaracaoNotaResponseResult() {
        // The text is the reply XML in string form, already unescaped by the unmarshaller, so
        // parse it separately.
        return enviarLoteDeclaracaoNotaResponseResult;
    }

    /**
     * Define o valor da propriedade enviarLoteDeclaracaoNotaResponseResult.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnviarLoteDeclaracaoNotaResponseResult(String value) {
        this.enviarLoteDeclaracaoNotaResponseResult = value;
    }

}
