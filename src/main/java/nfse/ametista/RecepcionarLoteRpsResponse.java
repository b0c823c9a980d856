/*
 * JAXB binding for the RecepcionarLoteRpsResponse type; the one field _return holds the text of
 * the return element and is read by field access.
 */
package nfse.ametista;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecepcionarLoteRpsResponse", propOrder = {"_return"})
public class RecepcionarLoteRpsResponse {

    @XmlElement(name = "return")
    protected String _return;

}
