package nfse.pato_branco;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in this package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names in the tempuri namespace for operations that have no wrapper class in this
     * factory.
     */
    private final static QName _Cabecalho_QNAME = new QName("http://tempuri.org/", "cabecalho");
    private final static QName _ConsultarTodasNotasPorPeriodoResponseConsultarTodasNotasPorPeriodoResult_QNAME = new QName("http://tempuri.org/", "ConsultarTodasNotasPorPeriodoResult");
    private final static QName _ObterNotasDEISSXml_QNAME = new QName("http://tempuri.org/", "xml");
    private final static QName _ConsultarNotasFaltantesNFSeDEISSResponseConsultarNotasFaltantesNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNotasFaltantesNFSeDEISSResult");
    private final static QName _ConsultarNFSeDEISSResponseConsultarNFSeDEISSResult_QNAME = new QName("http://tempuri.org/", "ConsultarNFSeDEISSResult");
    private final static QName _ObterNotasDEISSResponseObterNotasDEISSResult_QNAME = new QName("http://tempuri.org/", "ObterNotasDEISSResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of the classes in this package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConsultarSituacaoLoteRps }
     * 
     */
    public ConsultarSituacaoLoteRps createConsultarSituacaoLoteRps() {
        // The interfaces list this factory in @XmlSeeAlso, so JAXB finds wrapper classes through
        // these methods. A wrapper without a factory method here is absent from that context.
        return new ConsultarSituacaoLoteRps();
    }

    /**
     * Create an instance of {@link ConsultarSituacaoLoteRpsResponse }
     * 
     */
    public ConsultarSituacaoLoteRpsResponse createConsultarSituacaoLoteRpsResponse() {
        return new ConsultarSituacaoLoteRpsResponse();
    }

    /**
     * Create an instance of {@link RecepcionarLoteRpsResponse }
     * 
     */
    public RecepcionarLoteRpsResponse createRecepcionarLoteRpsResponse() {
        return new RecepcionarLoteRpsResponse();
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
        return new RecepcionarLoteRps();
    }

    /**
     * Create an instance of {@link CancelarNfse }
     * 
     */
    public CancelarNfse createCancelarNfse() {
        return new CancelarNfse();
    }

    /**
     * Create an instance of {@link ConsultarNfsePorRpsResponse }
     * 
     */
    public ConsultarNfsePorRpsResponse createConsultarNfsePorRpsResponse() {
        return new ConsultarNfsePorRpsResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfseResponse }
     * 
     */
    public ConsultarNfseResponse createConsultarNfseResponse() {
        return new ConsultarNfseResponse();
    }

    /**
     * Create an instance of {@link ConsultarNfse }
     * 
     */
    public ConsultarNfse createConsultarNfse() {
        return new ConsultarNfse();
    }

}
