package nfse.clevelandia;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name keeps this type anonymous. It is reachable only as the
 * ObterNotasDEISSResponse root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "obterNotasDEISSResult"
})
@XmlRootElement(name = "ObterNotasDEISSResponse")
public class ObterNotasDEISSResponse {

    // This is filled on unmarshalling through createObterNotasDEISSResponseObterNotasDEISSResult.
    // If the reply has no ObterNotasDEISSResult element, the field stays null, so check it before
    // calling getValue().
    @XmlElementRef(name = "ObterNotasDEISSResult", namespace = "http://tempuri.org/", type = JAXBElement.class, required = false)
    protected JAXBElement<String> obterNotasDEISSResult;

    /**
     * Obtém o valor da propriedade obterNotasDEISSResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getObterNotasDEISSResult() {
        return obterNotasDEISSResult;
    }

    /**
     * Define o valor da propriedade obterNotasDEISSResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setObterNotasDEISSResult(JAXBElement<String> value) {
        this.obterNotasDEISSResult = value;
    }

}
