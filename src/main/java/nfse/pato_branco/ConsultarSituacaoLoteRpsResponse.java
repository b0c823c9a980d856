package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for ConsultarSituacaoLoteRps. Field access binds
 * consultarSituacaoLoteRpsResult directly, as the only element in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarSituacaoLoteRpsResult"
})
@XmlRootElement(name = "ConsultarSituacaoLoteRpsResponse")
public class ConsultarSituacaoLoteRpsResponse {

    // The annotation keeps the capitalized element name ConsultarSituacaoLoteRpsResult. The reply
    // document arrives as text and must be parsed separately.
    @XmlElement(name = "ConsultarSituacaoLoteRpsResult")
    protected String consultarSituacaoLoteRpsResult;

    /**
     * Obtém o valor da propriedade consultarSituacaoLoteRpsResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConsultarSituacaoLoteRpsResult() {
        return consultarSituacaoLoteRpsResult;
    }

    /**
     * Define o valor da propriedade consultarSituacaoLoteRpsResult.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConsultarSituacaoLoteRpsResult(String value) {
        this.consultarSituacaoLoteRpsResult = value;
    }

}
