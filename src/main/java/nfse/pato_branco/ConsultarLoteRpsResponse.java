package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for ConsultarLoteRps. Field access binds consultarLoteRpsResult directly,
 * as the only element in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarLoteRpsResult"
})
@XmlRootElement(name = "ConsultarLoteRpsResponse")
public class ConsultarLoteRpsResponse {

    // The annotation keeps the capitalized element name ConsultarLoteRpsResult. The reply document
    // arrives as text and must be parsed separately.
    @XmlElement(name = "ConsultarLoteRpsResult")
    protected String consultarLoteRpsResult;

    /**
     * Obtém o valor da propriedade consultarLoteRpsResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConsultarLoteRpsResult() {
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
