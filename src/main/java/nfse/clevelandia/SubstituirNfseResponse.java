package nfse.clevelandia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "substituirNfseResult"
})
@XmlRootElement(name = "SubstituirNfseResponse")
public class SubstituirNfseResponse {

    // The explicit name maps the capitalised SubstituirNfseResult element here. Without it, JAXB
    // would look for substituirNfseResult and the value would stay null.
    @XmlElement(name = "SubstituirNfseResult")
    protected String substituirNfseResult;

    /**
     * Obtém o valor da propriedade substituirNfseResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubstituirNfseResult() {
        return substituirNfseResult;
    }

    /**
     * Define o valor da propriedade substituirNfseResult.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubstituirNfseResult(String value) {
        this.substituirNfseResult = value;
    }

}
