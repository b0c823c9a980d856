package nfse.clevelandia;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsultarNFSeDEISSResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarNFSeDEISSResult" })
@XmlRootElement(name = "ConsultarNFSeDEISSResponse")
public class ConsultarNFSeDEISSResponse {

    // The reply is bound by reference to ConsultarNFSeDEISSResult in the tempuri.org namespace. A
    // reply element in another namespace or with another name is not bound, and the field stays
    // null.
    @XmlElementRef(
            name = "ConsultarNFSeDEISSResult",
            namespace = "http://tempuri.org/",
            type = JAXBElement.class,
            required = false)
    protected JAXBElement<String> consultarNFSeDEISSResult;

    /**
     * Obtém o valor da propriedade consultarNFSeDEISSResult.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getConsultarNFSeDEISSResult() {
        // Null means the element was absent. A present JAXBElement may still be nil, so check
        // isNil() before reading getValue().
        return consultarNFSeDEISSResult;
    }

    /**
     * Define o valor da propriedade consultarNFSeDEISSResult.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setConsultarNFSeDEISSResult(JAXBElement<String> value) {
        this.consultarNFSeDEISSResult = value;
    }

}
