package nfse.ametista;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RecepcionarLoteRpsSincrono complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RecepcionarLoteRpsSincrono">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nfseCabecMsg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nfseDadosMsg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecepcionarLoteRpsSincrono", propOrder = { "nfseCabecMsg", "nfseDadosMsg" })
public class RecepcionarLoteRpsSincrono {

	// JAXB binds these fields directly, not through the setters, and writes them in the propOrder
	// sequence. A field name that no longer matches propOrder stops JAXBContext from being
	// created.
	protected String nfseCabecMsg;
	// Content is written as escaped character data, so an XML document placed here travels as text
	// rather than as nested elements.
	protected String nfseDadosMsg;

	/**
	 * Gets the value of the nfseCabecMsg property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNfseCabecMsg() {
		return nfseCabecMsg;
	}

	/**
	 * Sets the value of the nfseCabecMsg property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNfseCabecMsg(String value) {
		this.nfseCabecMsg = value;
	}

	/**
	 * Gets the value of the nfseDadosMsg property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNfseDadosMsg() {
		return nfseDadosMsg;
	}

	/**
	 * Sets the value of the nfseDadosMsg property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNfseDadosMsg(String value) {
		this.nfseDadosMsg = value;
	}

}
