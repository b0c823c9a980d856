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
 *         &lt;element name="ConsultarSituacaoLoteRpsResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "consultarSituacaoLoteRpsResult"
})
@XmlRootElement(name = "ConsultarSituacaoLoteRpsResponse")
public class ConsultarSituacaoLoteRpsResponse {

    // The name attribute ties this field to the capitalized element. Changing either side breaks
    // the match and leaves the field null after unmarshalling.
    @XmlElement(name = "ConsultarSituacaoLoteRpsResult")
    protected String consultarSituacaoLoteRpsResult;

    /**
     * Obtém o valor da propriedade consultarSituacaoLoteRpsResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsultarSituacaoLoteRpsResult() {
        // The result is an XML document held as text, already unescaped, and it needs its own
        // parse. Null when the element was omitted.
        return consultarSituacaoLoteRpsResult;
    }

    /**
     * Define o valor da propriedade consultarSituacaoLoteRpsResult.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsultarSituacaoLoteRpsResult(String value) {
        this.consultarSituacaoLoteRpsResult = value;
    }

}
