package nfse.clevelandia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "recepcionarLoteRpsResult"
})
@XmlRootElement(name = "RecepcionarLoteRpsResponse")
public class RecepcionarLoteRpsResponse {

    // The explicit name maps the capitalised RecepcionarLoteRpsResult element onto this field.
    // Without it, JAXB would expect recepcionarLoteRpsResult and leave the value null.
    @XmlElement(name = "RecepcionarLoteRpsResult")
    protected String recepcionarLoteRpsResult;

    /**
     * Obtém o valor da propriedade recepcionarLoteRpsResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecepcionarLoteRpsResult() {
        return recepcionarLoteRpsResult;
    }

    /**
     * Define o valor da propriedade recepcionarLoteRpsResult.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecepcionarLoteRpsResult(String value) {
        this.recepcionarLoteRpsResult = value;
    }

}
