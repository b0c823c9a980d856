package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB request wrapper for the ConsultarNfse operation. Field access binds xmlEnvio directly,
 * without going through the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmlEnvio"
})
@XmlRootElement(name = "ConsultarNfse")
public class ConsultarNfse {

    // Holds the request document as plain text. It is marshalled as a child element named after
    // this field, so renaming it changes the element name.
    protected String xmlEnvio;

    /**
     * Obtém o valor da propriedade xmlEnvio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlEnvio() {
        return xmlEnvio;
    }

    /**
     * Define o valor da propriedade xmlEnvio.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmlEnvio(String value) {
        this.xmlEnvio = value;
    }

}
