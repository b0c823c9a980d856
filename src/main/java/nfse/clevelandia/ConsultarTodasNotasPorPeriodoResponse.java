package nfse.clevelandia;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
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
 *         &lt;element ref="{http://tempuri.org/}ConsultarTodasNotasPorPeriodoResult" minOccurs="0"/>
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
    "consultarTodasNotasPorPeriodoResult"
})
@XmlRootElement(name = "ConsultarTodasNotasPorPeriodoResponse")
public class ConsultarTodasNotasPorPeriodoResponse {

    // The wrapper tells two cases apart. An absent element is left as a null field, while one sent
    // with a nil value arrives as a JAXBElement whose value is null.
    @XmlElementRef(name = "ConsultarTodasNotasPorPeriodoResult", namespace = "http://tempuri.org/", type = JAXBElement.class, required = false)
    protected JAXBElement<String> consultarTodasNotasPorPeriodoResult;

    /**
     * Obtém o valor da propriedade consultarTodasNotasPorPeriodoResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getConsultarTodasNotasPorPeriodoResult() {
        // Check the wrapper for null before calling getValue(). The value, when present, is the
        // reply XML as text and needs its own parse.
        return consultarTodasNotasPorPeriodoResult;
    }

    /**
     * Define o valor da propriedade consultarTodasNotasPorPeriodoResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setConsultarTodasNotasPorPeriodoResult(JAXBElement<String> value) {
        this.consultarTodasNotasPorPeriodoResult = value;
    }

}
