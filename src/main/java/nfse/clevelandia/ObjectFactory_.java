package nfse.clevelandia;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB do segundo esquema do WSDL do servico, o dos tipos basicos do WCF
 * (http://schemas.microsoft.com/2003/10/Serialization/), ao lado do ObjectFactory do tempuri.org.
 * As operacoes destes clientes trocam so xs:string, entao nenhum elemento dele e declarado aqui.
 */
@XmlRegistry
public class ObjectFactory_ {

}
