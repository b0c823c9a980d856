package nfse.chopinzinho;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the nfse.chopinzinho package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _Cabecalho_QNAME = new QName("http://tempuri.org/", "cabecalho");
    /**
     * Local name of the result element inside ConsultarTodasNotasPorPeriodoResponse. Only its
     * scoped factory method below uses it.
     */
    private static final QName _ConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult_QNAME = new QName("http://tempuri.org/", "ConsultarTodasNotasPorPeriodoResult");
    /**
     * Result element of ConsultarNotasFaltantesNFSeDEISSResponse. It is used only by the matching
     * scoped factory method.
     */
    private static final QName _ConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNotasFaltantesNFSeDEISSResult");
    /**
     * Result element of ConsultarNFSeDEISSResponse. It is used only by the matching scoped factory
     * method.
     */
    private static final QName _ConsultarNFSeDEISSResponseConsultarNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNFSeDEISSResult");
    /**
     * Four scoped "xml" declarations share this one QName: ConsultarNFSeDEISS,
     * ConsultarTodasNotasPorPeriodo, ObterNotasDEISS and ConsultarNotasFaltantesNFSeDEISS.
     * Changing it renames the element in all four requests.
     */
    private static final QName _ConsultarNFSeDEISSXml_QNAME = new QName("http://tempuri.org/", "xml");
    /**
     * Result element of ObterNotasDEISSResponse. It is used only by
     * createObterNotasDEISSResponseObterNotasDEISSResult.
     */
    private static final QName _ObterNotasDEISSResponseObterNotasDEISSResult_QNAME = new QName("http://tempuri.org/", "ObterNotasDEISSResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nfse.chopinzinho
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConsultarNfseServicoTomadoResponse }
     *
     */
    public ConsultarNfseServicoTomadoResponse createConsultarNfseServicoTomadoResponse() {
        // Each no-arg create method returns a new instance on every call, so objects obtained from
        // the factory never share state.
        return new ConsultarNfseServicoTomadoResponse();
    }

    /**
     * Create an instance of {@link GerarCartaCorrecaoResponse }
     *
     */
    public GerarCartaCorrecaoResponse createGerarCartaCorrecaoResponse() {
        return new GerarCartaCorrecaoResponse();
    }

    /**
     * Create an instance of {@link ConsultarTodasNotasPorPeriodoResponse }
     *
     */
    public ConsultarTodasNotasPorPeriodoResponse createConsultarTodasNotasPorPeriodoResponse() {
        return new ConsultarTodasNotasPorPeriodoResponse();
    }

    /**
     * Create an instance of {@link EnviarLoteRpsSincronoResponse }
     *
     */
    public EnviarLoteRpsSincronoResponse createEnviarLoteRpsSincronoResponse() {
        return new EnviarLoteRpsSincronoResponse();
    }

    /**
     * Create an instance of {@link ConsultarSituacaoLoteRps }
     *
     */
    public ConsultarSituacaoLoteRps createConsultarSituacaoLoteRps() {
        return new ConsultarSituacaoLoteRps();
    }

    /**
     * Create an instance of {@link ObterNotasDEISSResponse }
     *
     */
    public ObterNotasDEISSResponse createObterNotasDEISSResponse() {
        return new ObterNotasDEISSResponse();
    }

    /**
     * Create an instance of {@link ConsultarSituacaoLoteRpsResponse }
     *
     */
    public ConsultarSituacaoLoteRpsResponse createConsultarSituacaoLoteRpsResponse() {
        return new ConsultarSituacaoLoteRpsResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfseServicoPrestadoResponse }
     *
     */
    public ConsultarNfseServicoPrestadoResponse createConsultarNfseServicoPrestadoResponse() {
        return new ConsultarNfseServicoPrestadoResponse();
    }

    /**
     * Create an instance of {@link GerarNfse }
     *
     */
    public GerarNfse createGerarNfse() {
        return new GerarNfse();
    }

    /**
     * Create an instance of {@link ObterNotasDEISS }
     *
     */
    public ObterNotasDEISS createObterNotasDEISS() {
        return new ObterNotasDEISS();
    }

    /**
     * Create an instance of {@link ConsultarNfsePorFaixa }
     *
     */
    public ConsultarNfsePorFaixa createConsultarNfsePorFaixa() {
        return new ConsultarNfsePorFaixa();
    }

    /**
     * Create an instance of {@link RecepcionarLoteRpsResponse }
     *
     */
    public RecepcionarLoteRpsResponse createRecepcionarLoteRpsResponse() {
        return new RecepcionarLoteRpsResponse();
    }

    /**
     * Create an instance of {@link EnviarLoteDeclaracao }
     *
     */
    public EnviarLoteDeclaracao createEnviarLoteDeclaracao() {
        return new EnviarLoteDeclaracao();
    }

    /**
     * Create an instance of {@link ConsultarNfseServicoTomado }
     *
     */
    public ConsultarNfseServicoTomado createConsultarNfseServicoTomado() {
        return new ConsultarNfseServicoTomado();
    }

    /**
     * Create an instance of {@link EntregarDeclaracao }
     *
     */
    public EntregarDeclaracao createEntregarDeclaracao() {
        return new EntregarDeclaracao();
    }

    /**
     * Create an instance of {@link GerarCartaCorrecao }
     *
     */
    public GerarCartaCorrecao createGerarCartaCorrecao() {
        return new GerarCartaCorrecao();
    }

    /**
     * Create an instance of {@link CancelarNfseResponse }
     *
     */
    public CancelarNfseResponse createCancelarNfseResponse() {
        return new CancelarNfseResponse();
    }

    /**
     * Create an instance of {@link ConsultarLoteRps }
     *
     */
    public ConsultarLoteRps createConsultarLoteRps() {
        return new ConsultarLoteRps();
    }

    /**
     * Create an instance of {@link ConsultarLoteRpsResponse }
     *
     */
    public ConsultarLoteRpsResponse createConsultarLoteRpsResponse() {
        return new ConsultarLoteRpsResponse();
    }

    /**
     * Create an instance of {@link CancelarCartaCorrecao }
     *
     */
    public CancelarCartaCorrecao createCancelarCartaCorrecao() {
        return new CancelarCartaCorrecao();
    }

    /**
     * Create an instance of {@link GerarManifestacao }
     *
     */
    public GerarManifestacao createGerarManifestacao() {
        return new GerarManifestacao();
    }

    /**
     * Create an instance of {@link EntregarDeclaracaoResponse }
     *
     */
    public EntregarDeclaracaoResponse createEntregarDeclaracaoResponse() {
        return new EntregarDeclaracaoResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfsePorRps }
     *
     */
    public ConsultarNfsePorRps createConsultarNfsePorRps() {
        return new ConsultarNfsePorRps();
    }

    /**
     * Create an instance of {@link RecepcionarLoteRps }
     *
     */
    public RecepcionarLoteRps createRecepcionarLoteRps() {
        // The returned object starts with xmlEnvio null, and a null xmlEnvio is left out when
        // marshalled.
        return new RecepcionarLoteRps();
    }

    /**
     * Create an instance of {@link ConsultarNFSeDEISS }
     *
     */
    public ConsultarNFSeDEISS createConsultarNFSeDEISS() {
        return new ConsultarNFSeDEISS();
    }

    /**
     * Create an instance of {@link ConsultarNfsePorFaixaResponse }
     *
     */
    public ConsultarNfsePorFaixaResponse createConsultarNfsePorFaixaResponse() {
        return new ConsultarNfsePorFaixaResponse();
    }

    /**
     * Create an instance of {@link GerarManifestacaoResponse }
     *
     */
    public GerarManifestacaoResponse createGerarManifestacaoResponse() {
        return new GerarManifestacaoResponse();
    }

    /**
     * Create an instance of {@link CancelarNfse }
     *
     */
    public CancelarNfse createCancelarNfse() {
        return new CancelarNfse();
    }

    /**
     * Create an instance of {@link SubstituirNfse }
     *
     */
    public SubstituirNfse createSubstituirNfse() {
        return new SubstituirNfse();
    }

    /**
     * Create an instance of {@link ConsultarNFSeDEISSResponse }
     *
     */
    public ConsultarNFSeDEISSResponse createConsultarNFSeDEISSResponse() {
        return new ConsultarNFSeDEISSResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfsePorRpsResponse }
     *
     */
    public ConsultarNfsePorRpsResponse createConsultarNfsePorRpsResponse() {
        return new ConsultarNfsePorRpsResponse();
    }

    /**
     * Create an instance of {@link CancelarCartaCorrecaoResponse }
     *
     */
    public CancelarCartaCorrecaoResponse createCancelarCartaCorrecaoResponse() {
        return new CancelarCartaCorrecaoResponse();
    }

    /**
     * Create an instance of {@link ConsultarTodasNotasPorPeriodo }
     *
     */
    public ConsultarTodasNotasPorPeriodo createConsultarTodasNotasPorPeriodo() {
        return new ConsultarTodasNotasPorPeriodo();
    }

    /**
     * Create an instance of {@link Cabecalho }
     *
     */
    public Cabecalho createCabecalho() {
        // The overload createCabecalho(Cabecalho) further down does a different job. This one
        // builds the bean, while that one wraps an existing bean with its element name.
        return new Cabecalho();
    }

    /**
     * Create an instance of {@link ConsultarNfseResponse }
     *
     */
    public ConsultarNfseResponse createConsultarNfseResponse() {
        return new ConsultarNfseResponse();
    }

    /**
     * Create an instance of {@link ConsultarCartaCorrecaoResponse }
     *
     */
    public ConsultarCartaCorrecaoResponse createConsultarCartaCorrecaoResponse() {
        return new ConsultarCartaCorrecaoResponse();
    }

    /**
     * Create an instance of {@link EnviarLoteDeclaracaoResponse }
     *
     */
    public EnviarLoteDeclaracaoResponse createEnviarLoteDeclaracaoResponse() {
        return new EnviarLoteDeclaracaoResponse();
    }

    /**
     * Create an instance of {@link ConsultarNotasFaltantesNFSeDEISSResponse }
     *
     */
    public ConsultarNotasFaltantesNFSeDEISSResponse createConsultarNotasFaltantesNFSeDEISSResponse() {
        return new ConsultarNotasFaltantesNFSeDEISSResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfse }
     *
     */
    public ConsultarNfse createConsultarNfse() {
        return new ConsultarNfse();
    }

    /**
     * Create an instance of {@link SubstituirNfseResponse }
     *
     */
    public SubstituirNfseResponse createSubstituirNfseResponse() {
        return new SubstituirNfseResponse();
    }

    /**
     * Create an instance of {@link EnviarLoteRpsSincrono }
     *
     */
    public EnviarLoteRpsSincrono createEnviarLoteRpsSincrono() {
        return new EnviarLoteRpsSincrono();
    }

    /**
     * Create an instance of {@link ConsultarNfseServicoPrestado }
     *
     */
    public ConsultarNfseServicoPrestado createConsultarNfseServicoPrestado() {
        return new ConsultarNfseServicoPrestado();
    }

    /**
     * Create an instance of {@link ConsultarNotasFaltantesNFSeDEISS }
     *
     */
    public ConsultarNotasFaltantesNFSeDEISS createConsultarNotasFaltantesNFSeDEISS() {
        return new ConsultarNotasFaltantesNFSeDEISS();
    }

    /**
     * Create an instance of {@link ConsultarCartaCorrecao }
     *
     */
    public ConsultarCartaCorrecao createConsultarCartaCorrecao() {
        return new ConsultarCartaCorrecao();
    }

    /**
     * Create an instance of {@link GerarNfseResponse }
     *
     */
    public GerarNfseResponse createGerarNfseResponse() {
        return new GerarNfseResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cabecalho }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "cabecalho")
    public JAXBElement<Cabecalho> createCabecalho(Cabecalho value) {
        // A null scope makes this a global declaration, so cabecalho is recognised wherever it
        // appears. The declarations below are recognised only inside their scope class.
        return new JAXBElement<Cabecalho>(_Cabecalho_QNAME, Cabecalho.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarTodasNotasPorPeriodoResult", scope = ConsultarTodasNotasPorPeriodoResponse.class)
    public JAXBElement<String> createConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult(String value) {
        // The scope limits this declaration to ConsultarTodasNotasPorPeriodoResponse, so the same
        // local name inside another class is not mapped here. A wrapper around a null value is
        // written as a nil element. Leaving the response field null omits the element instead.
        return new JAXBElement<String>(_ConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult_QNAME, String.class, ConsultarTodasNotasPorPeriodoResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarNotasFaltantesNFSeDEISSResult", scope = ConsultarNotasFaltantesNFSeDEISSResponse.class)
    public JAXBElement<String> createConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult(String value) {
        // This declaration is scoped to ConsultarNotasFaltantesNFSeDEISSResponse. Its element name
        // comes from the QName constant, not from the method name.
        return new JAXBElement<String>(_ConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult_QNAME, String.class, ConsultarNotasFaltantesNFSeDEISSResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ConsultarNFSeDEISSResult", scope = ConsultarNFSeDEISSResponse.class)
    public JAXBElement<String> createConsultarNFSeDEISSResponseConsultarNFSeDEISSResult(String value) {
        // This declaration is scoped to ConsultarNFSeDEISSResponse. Its result is read as plain
        // text, so any markup inside it arrives as an unparsed string.
        return new JAXBElement<String>(_ConsultarNFSeDEISSResponseConsultarNFSeDEISSResult_QNAME, String.class, ConsultarNFSeDEISSResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarNFSeDEISS.class)
    public JAXBElement<String> createConsultarNFSeDEISSXml(String value) {
        // The four "xml" methods differ only in scope. Use the one that matches the class whose
        // setXml receives the element, so the recorded scope matches its container. When
        // unmarshalling, the enclosing class decides which declaration applies.
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarNFSeDEISS.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarTodasNotasPorPeriodo.class)
    public JAXBElement<String> createConsultarTodasNotasPorPeriodoXml(String value) {
        // Scoped to ConsultarTodasNotasPorPeriodo. This method shares its QName with the other
        // "xml" methods.
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarTodasNotasPorPeriodo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ObterNotasDEISS.class)
    public JAXBElement<String> createObterNotasDEISSXml(String value) {
        // Scoped to ObterNotasDEISS. Build the value for ObterNotasDEISS.setXml with this method.
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ObterNotasDEISS.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "xml", scope = ConsultarNotasFaltantesNFSeDEISS.class)
    public JAXBElement<String> createConsultarNotasFaltantesNFSeDEISSXml(String value) {
        // Scoped to ConsultarNotasFaltantesNFSeDEISS. This method shares its QName with the other
        // "xml" methods.
        return new JAXBElement<String>(_ConsultarNFSeDEISSXml_QNAME, String.class, ConsultarNotasFaltantesNFSeDEISS.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "ObterNotasDEISSResult", scope = ObterNotasDEISSResponse.class)
    public JAXBElement<String> createObterNotasDEISSResponseObterNotasDEISSResult(String value) {
        // Scoped to ObterNotasDEISSResponse. When reading, the response field receives an element
        // built from this declaration.
        return new JAXBElement<String>(_ObterNotasDEISSResponseObterNotasDEISSResult_QNAME, String.class, ObterNotasDEISSResponse.class, value);
    }

}
