package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly. Only versaoDados is in propOrder
 * because versao is bound as an attribute, not a child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cabecalho", propOrder = {
    "versaoDados"
})
public class Cabecalho {

    protected String versaoDados;
    // Serialized as the "versao" attribute on the Cabecalho element.
    @XmlAttribute(name = "versao")
    protected String versao;

    /**
     * Gets the value of the versaoDados property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersaoDados() {
        return versaoDados;
    }

    /**
     * Sets the value of the versaoDados property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersaoDados(String value) {
        this.versaoDados = value;
    }

    /**
     * Gets the value of the versao property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersao() {
        return versao;
    }

    /**
     * Sets the value of the versao property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersao(String value) {
        this.versao = value;
    }

}
