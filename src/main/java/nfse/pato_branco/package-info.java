/**
 * Qualified form puts child elements such as xmlEnvio in the tempuri namespace too.
 */
@XmlSchema(namespace = "http://tempuri.org/", elementFormDefault = XmlNsForm.QUALIFIED)
package nfse.pato_branco;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
