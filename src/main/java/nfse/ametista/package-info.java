/**
 * Gives this package's JAXB types and elements the same XML namespace that ObjectFactory uses.
 */
@XmlSchema(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws")
package nfse.ametista;

import javax.xml.bind.annotation.XmlSchema;
