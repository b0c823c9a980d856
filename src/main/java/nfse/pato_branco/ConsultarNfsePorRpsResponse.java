package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for ConsultarNfsePorRps. Field access binds consultarNfsePorRpsResult
 * directly, as the only element in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarNfsePorRpsResult"
})
@XmlRootElement(name = "ConsultarNfsePorRpsResponse")
public class ConsultarNfsePorRpsResponse {

    // The annotation keeps the capitalized element name ConsultarNfsePorRpsResult. The reply
    // document arrives as text and must be parsed separately.
    @XmlElement(name = "ConsultarNfsePorRpsResult")
    protected String consultarNfsePorRpsResult;

    /**
     * Obtém o valor da propriedade consultarNfsePorRpsResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConsultarNfsePorRpsResult() {
        return consultarNfsePorRpsResult;
    }

    /**
     * Define o valor da propriedade consultarNfsePorRpsResult.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConsultarNfsePorRpsResult(String value) {
        this.consultarNfsePorRpsResult = value;
    }

}
