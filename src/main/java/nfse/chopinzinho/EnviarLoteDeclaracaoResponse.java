package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de anonymous complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="EnviarLoteDeclaracaoResponseResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"enviarLoteDeclaracaoResponseResult"})
@XmlRootElement(name = "EnviarLoteDeclaracaoResponse")
public class EnviarLoteDeclaracaoResponse {

    // The schema name is EnviarLoteDeclaracaoResponseResult, including Response; the default from
    // the field name would also differ in its first letter, so this name must stay.
    @XmlElement(name = "EnviarLoteDeclaracaoResponseResult")
    protected String enviarLoteDeclaracaoResponseResult;

    /**
     * Obtém o valor da propriedade enviarLoteDeclaracaoResponseResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEnviarLoteDeclaracaoResponseResult() {
        // Null if the element was absent; any XML in the text must be parsed separately.
        return enviarLoteDeclaracaoResponseResult;
    }

    /**
     * Define o valor da propriedade enviarLoteDeclaracaoResponseResult.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEnviarLoteDeclaracaoResponseResult(String value) {
        this.enviarLoteDeclaracaoResponseResult = value;
    }

}
