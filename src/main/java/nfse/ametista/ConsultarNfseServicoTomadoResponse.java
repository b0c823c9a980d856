/*
 * JAXB binding for the ConsultarNfseServicoTomadoResponse type; field access maps its one String
 * field _return to the child element named return, with no accessors.
 */
package nfse.ametista;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultarNfseServicoTomadoResponse", propOrder = {"_return"})
public class ConsultarNfseServicoTomadoResponse {

    @XmlElement(name = "return")
    protected String _return;

}
