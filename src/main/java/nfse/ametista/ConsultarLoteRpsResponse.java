/*
 * JAXB binding for the ConsultarLoteRpsResponse type; field access maps its one String field
 * _return to the child element named return.
 */
package nfse.ametista;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultarLoteRpsResponse", propOrder = {"_return"})
public class ConsultarLoteRpsResponse {

    @XmlElement(name = "return")
    protected String _return;

}
