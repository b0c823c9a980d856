/*
 * Builds the request and response objects that JAXB binds to this package's SOAP messages, plus
 * the element wrappers some of them carry. Each no-argument create method returns a new, empty
 * instance whose fields are all unset, for a caller to fill before sending or for JAXB to fill
 * while reading a reply. The methods taking a value wrap a String or Cabecalho in a JAXBElement
 * that pairs it with its element name and, for most of them, the class it may appear inside. The
 * @XmlElementDecl annotations tie these wrappers to the @XmlElementRef fields of request and
 * response classes such as ObterNotasDEISS, so unmarshalling those fields goes through the
 * declarations here.
 */
package nfse.clevelandia;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element name under which a Cabecalho is written when it stands on its own rather than as a
     * field of another class.
     */
    private final static QName _Cabecalho_QNAME = new QName("http://tempuri.org/", "cabecalho");
    /**
     * A single name is enough for the "xml" element of four different request classes, because
     * each of the four declarations below adds its own scope to tell them apart.
     */
    private final static QName _ConsultarNFSeDEISSXml_QNAME = new QName("http://tempuri.org/", "xml");
    /**
     * Names of the result elements in four response classes, each used by exactly one declaration
     * near the end of this class.
     */
    private final static QName _ConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNotasFaltantesNFSeDEISSResult");
    private final static QName _ConsultarNFSeDEISSResponseConsultarNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNFSeDEISSResult");
    private final static QName _ObterNotasDEISSResponseObterNotasDEISSResult_QNAME = new QName("http://tempuri.org/", "ObterNotasDEISSResult");
    private final static QName _ConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult_QNAME = new QName("http://tempuri.org/", "ConsultarTodasNotasPorPeriodoResult");

    /**
     * JAXB creates the registry itself when building a context, so this public no-argument
     * constructor must stay.
     */
    public ObjectFactory() {
    }

    /**
     * The no-argument factories hold no state and share nothing: two calls give two separate
     * objects, and the same object can also be made with its own constructor.
     */
    public EnviarLoteRpsSincronoResponse createEnviarLoteRpsSincronoResponse() {
        return new EnviarLoteRpsSincronoResponse();
    }

    public ObterNotasDEISSResponse createObterNotasDEISSResponse() {
        return new ObterNotasDEISSResponse();
    }

    public ConsultarSituacaoLoteRpsResponse createConsultarSituacaoLoteRpsResponse() {
        return new ConsultarSituacaoLoteRpsResponse();
    }

    public RecepcionarLoteRpsResponse createRecepcionarLoteRpsResponse() {
        return new RecepcionarLoteRpsResponse();
    }

    public EnviarLoteDeclaracao createEnviarLoteDeclaracao() {
        return new EnviarLoteDeclaracao();
    }

    public EntregarDeclaracao createEntregarDeclaracao() {
        return new EntregarDeclaracao();
    }

    public EnviarLoteDeclaracaoNotaResponse createEnviarLoteDeclaracaoNotaResponse() {
        return new EnviarLoteDeclaracaoNotaResponse();
    }

    public ConsultarLoteRps createConsultarLoteRps() {
        return new ConsultarLoteRps();
    }

    public ConsultarLoteRpsResponse createConsultarLoteRpsResponse() {
        return new ConsultarLoteRpsResponse();
    }

    public CancelarCartaCorrecao createCancelarCartaCorrecao() {
        return new CancelarCartaCorrecao();
    }

    public EntregarDeclaracaoResponse createEntregarDeclaracaoResponse() {
        return new EntregarDeclaracaoResponse();
    }

    public ConsultarNfsePorRps createConsultarNfsePorRps() {
        return new ConsultarNfsePorRps();
    }

    public ConsultarNfsePorFaixaResponse createConsultarNfsePorFaixaResponse() {
        return new ConsultarNfsePorFaixaResponse();
    }

    public GerarManifestacaoResponse createGerarManifestacaoResponse() {
        return new GerarManifestacaoResponse();
    }

    public SubstituirNfse createSubstituirNfse() {
        return new SubstituirNfse();
    }

    public ConsultarNfsePorRpsResponse createConsultarNfsePorRpsResponse() {
        return new ConsultarNfsePorRpsResponse();
    }

    /**
     * Returns a bare Cabecalho bean; the overload with a parameter further down wraps an existing
     * one as a root element instead.
     */
    public Cabecalho createCabecalho() {
        return new Cabecalho();
    }

    public ConsultarNfseResponse createConsultarNfseResponse() {
        return new ConsultarNfseResponse();
    }

    public ConsultarCartaCorrecaoResponse createConsultarCartaCorrecaoResponse() {
        return new ConsultarCartaCorrecaoResponse();
    }

    public ConsultarNfse createConsultarNfse() {
        return new ConsultarNfse();
    }

    public ConsultarLoteDeclaracaoNota createConsultarLoteDeclaracaoNota() {
        return new ConsultarLoteDeclaracaoNota();
    }

    public ConsultarNfseServicoPrestado createConsultarNfseServicoPrestado() {
        return new ConsultarNfseServicoPrestado();
    }

    public ConsultarNfseServicoTomadoResponse createConsultarNfseServicoTomadoResponse() {
        return new ConsultarNfseServicoTomadoResponse();
    }

    public GerarCartaCorrecaoResponse createGerarCartaCorrecaoResponse() {
        return new GerarCartaCorrecaoResponse();
    }

    public ConsultarTodasNotasPorPeriodoResponse createConsultarTodasNotasPorPeriodoResponse() {
        return new ConsultarTodasNotasPorPeriodoResponse();
    }

    public ConsultarSituacaoLoteRps createConsultarSituacaoLoteRps() {
        return new ConsultarSituacaoLoteRps();
    }

    public ConsultarNfseServicoPrestadoResponse createConsultarNfseServicoPrestadoResponse() {
        return new ConsultarNfseServicoPrestadoResponse();
    }

    public GerarNfse createGerarNfse() {
        return new GerarNfse();
    }

    public ObterNotasDEISS createObterNotasDEISS() {
        return new ObterNotasDEISS();
    }

    public ConsultarNfsePorFaixa createConsultarNfsePorFaixa() {
        return new ConsultarNfsePorFaixa();
    }

    public ConsultarNfseServicoTomado createConsultarNfseServicoTomado() {
        return new ConsultarNfseServicoTomado();
    }

    public GerarCartaCorrecao createGerarCartaCorrecao() {
        return new GerarCartaCorrecao();
    }

    public CancelarNfseResponse createCancelarNfseResponse() {
        return new CancelarNfseResponse();
    }

    public GerarManifestacao createGerarManifestacao() {
        return new GerarManifestacao();
    }

    public RecepcionarLoteRps createRecepcionarLoteRps() {
        return new RecepcionarLoteRps();
    }

    public ConsultarNFSeDEISS createConsultarNFSeDEISS() {
        return new ConsultarNFSeDEISS();
    }

    public CancelarNfse createCancelarNfse() {
        return new CancelarNfse();
    }

    public ConsultarNFSeDEISSResponse createConsultarNFSeDEISSResponse() {
        return new ConsultarNFSeDEISSResponse();
    }

    public ConsultarLoteDeclaracaoNotaResponse createConsultarLoteDeclaracaoNotaResponse() {
        return new ConsultarLoteDeclaracaoNotaResponse();
    }

    public CancelarCartaCorrecaoResponse createCancelarCartaCorrecaoResponse() {
        return new CancelarCartaCorrecaoResponse();
    }

    public ConsultarTodasNotasPorPeriodo createConsultarTodasNotasPorPeriodo() {
        return new ConsultarTodasNotasPorPeriodo();
    }

    public EnviarLoteDeclaracaoResponse createEnviarLoteDeclaracaoResponse() {
        return new EnviarLoteDeclaracaoResponse();
    }

    public ConsultarNotasFaltantesNFSeDEISSResponse createConsultarNotasFaltantesNFSeDEISSResponse() {
        return new ConsultarNotasFaltantesNFSeDEISSResponse();
    }

    public SubstituirNfseResponse createSubstituirNfseResponse() {
        return new SubstituirNfseResponse();
    }

    public EnviarLoteRpsSincrono createEnviarLoteRpsSincrono() {
        return new EnviarLoteRpsSincrono();
    }

    public EnviarLoteDeclaracaoNota createEnviarLoteDeclaracaoNota() {
        return new EnviarLoteDeclaracaoNota();
    }

    public ConsultarNotasFaltantesNFSeDEISS createConsultarNotasFaltantesNFSeDEISS() {
        return new ConsultarNotasFaltantesNFSeDEISS();
    }

    public ConsultarCartaCorrecao createConsultarCartaCorrecao() {
        return new ConsultarCartaCorrecao();
    }

    public GerarNfseResponse createGerarNfseResponse() {
        return new GerarNfseResponse();
    }

    /**
     * A null scope makes this a global declaration, so "cabecalho" is recognized at any level of
     * the document; the JAXBElement constructor records a null scope as the global marker class.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "cabecalho")
    public JAXBElement<Cabecalho> createCabecalho(Cabecalho value) {
        return new JAXBElement<Cabecalho>(_Cabecalho_QNAME, Cabecalho.class, null, value);
    }

    /**
     * The scope limits this declaration to an "xml" element found directly inside
     * ConsultarNFSeDEISS. For example, when an ObterNotasDEISS is read, its "xml" child is matched
     * to the ObterNotasDEISS declaration and not to this one, even though both use the same name.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarNFSeDEISS.class)
    public JAXBElement<String> createConsultarNFSeDEISSXml(String value) {
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarNFSeDEISS.class, value);
    }

    /**
     * Same element name and String content as the one above, limited to
     * ConsultarTodasNotasPorPeriodo; a caller fills that request's xml field with the result of
     * this method.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarTodasNotasPorPeriodo.class)
    public JAXBElement<String> createConsultarTodasNotasPorPeriodoXml(String value) {
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarTodasNotasPorPeriodo.class, value);
    }

    /**
     * Gives the JAXBElement that ObterNotasDEISS.setXml expects; passing a plain String is not
     * possible because that field is declared as a JAXBElement.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ObterNotasDEISS.class)
    public JAXBElement<String> createObterNotasDEISSXml(String value) {
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ObterNotasDEISS.class, value);
    }

    /**
     * Scoped to ConsultarNotasFaltantesNFSeDEISS; together with the three methods above, this
     * covers every scope in which the shared "xml" name is declared here.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarNotasFaltantesNFSeDEISS.class)
    public JAXBElement<String> createConsultarNotasFaltantesNFSeDEISSXml(String value) {
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarNotasFaltantesNFSeDEISS.class, value);
    }

    /**
     * Wraps the String result of ConsultarNotasFaltantesNFSeDEISSResponse. When a reply is read,
     * the field of that response gets an element built from this declaration.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarNotasFaltantesNFSeDEISSResult", scope = ConsultarNotasFaltantesNFSeDEISSResponse.class)
    public JAXBElement<String> createConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult(String value) {
        return new JAXBElement<String>(_ConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult_QNAME, String.class, ConsultarNotasFaltantesNFSeDEISSResponse.class, value);
    }

    /**
     * Same shape as the one above, for the result inside ConsultarNFSeDEISSResponse; the element
     * name differs, so it uses its own QName constant.
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarNFSeDEISSResult", scope = ConsultarNFSeDEISSResponse.class)
    public JAXBElement<String> createConsultarNFSeDEISSResponseConsultarNFSeDEISSResult(String value) {
        return new JAXBElement<String>(_ConsultarNFSeDEISSResponseConsultarNFSeDEISSResult_QNAME, String.class, ConsultarNFSeDEISSResponse.class, value);
    }

    /**
     * Builds the element that ObterNotasDEISSResponse stores in obterNotasDEISSResult, so a caller
     * reads the text with getObterNotasDEISSResult().getValue().
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ObterNotasDEISSResult", scope = ObterNotasDEISSResponse.class)
    public JAXBElement<String> createObterNotasDEISSResponseObterNotasDEISSResult(String value) {
        return new JAXBElement<String>(_ObterNotasDEISSResponseObterNotasDEISSResult_QNAME, String.class, ObterNotasDEISSResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarTodasNotasPorPeriodoResult", scope = ConsultarTodasNotasPorPeriodoResponse.class)
    public JAXBElement<String> createConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult(String value) {
        return new JAXBElement<String>(_ConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult_QNAME, String.class, ConsultarTodasNotasPorPeriodoResponse.class, value);
    }

}
