/*
 * Binds one required outputXML string element to a field through JAXB field access; the accessors
 * only read and write that field, and propOrder fixes where the element sits.
 */
package nfse.porto_alegre;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "output", propOrder = {
    "outputXML"
})
public class Output {

    @XmlElement(required = true)
    protected String outputXML;

    /**
     * Obtem o valor da propriedade outputXML.
     */
    public String getOutputXML() {
        return outputXML;
    }

    /**
     * Define o valor da propriedade outputXML.
     */
    public void setOutputXML(String value) {
        this.outputXML = value;
    }

}
