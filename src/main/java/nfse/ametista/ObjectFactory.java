package nfse.ametista;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the nfse.ametista package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _ConsultarLoteRps_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"ConsultarLoteRps");
	private final static QName _ConsultarLoteRpsResponse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"ConsultarLoteRpsResponse");
	private final static QName _RecepcionarLoteRps_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"RecepcionarLoteRps");
	private final static QName _SubstituirNfseResponse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"SubstituirNfseResponse");
	private final static QName _RecepcionarLoteRpsSincronoResponse_QNAME 
		= new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"RecepcionarLoteRpsSincronoResponse");
	private final static QName _ConsultarNfsePorRps_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"ConsultarNfsePorRps");
	private final static QName _GerarNfseResponse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"GerarNfseResponse");
	private final static QName _ConsultarNfseServicoPrestado_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfseServicoPrestado");
	private final static QName _ConsultarNfseFaixa_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"ConsultarNfseFaixa");
	private final static QName _CancelarNfse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"CancelarNfse");
	private final static QName _ConsultarNfseServicoTomadoResponse_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfseServicoTomadoResponse");
	private final static QName _RecepcionarLoteRpsResponse_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "RecepcionarLoteRpsResponse");
	private final static QName _ConsultarNfseServicoPrestadoResponse_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfseServicoPrestadoResponse");
	private final static QName _GerarNfse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"GerarNfse");
	private final static QName _SubstituirNfse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"SubstituirNfse");
	/**
	 * Each name here has exactly one annotated factory method below. Adding an element means
	 * adding the constant, the no-argument factory if the class is new, and the annotated
	 * JAXBElement factory.
	 */
	private final static QName _ConsultarNfseFaixaResponse_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfseFaixaResponse");
	private final static QName _RecepcionarLoteRpsSincrono_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "RecepcionarLoteRpsSincrono");
	private final static QName _ConsultarNfsePorRpsResponse_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfsePorRpsResponse");
	private final static QName _ConsultarNfseServicoTomado_QNAME = new QName(
			"http://www.betha.com.br/e-nota-contribuinte-ws", "ConsultarNfseServicoTomado");
	private final static QName _CancelarNfseResponse_QNAME = new QName("http://www.betha.com.br/e-nota-contribuinte-ws",
			"CancelarNfseResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: nfse.ametista
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ConsultarNfseServicoTomadoResponse }
	 * 
	 */
	public ConsultarNfseServicoTomadoResponse createConsultarNfseServicoTomadoResponse() {
		return new ConsultarNfseServicoTomadoResponse();
	}

	/**
	 * Create an instance of {@link CancelarNfse }
	 * 
	 */
	public CancelarNfse createCancelarNfse() {
		// The no-argument createCancelarNfse() and the createCancelarNfse(CancelarNfse) further
		// down share a name, and Java picks between them by the argument list. The first builds
		// the content object; the second wraps it as the CancelarNfse element.
		return new CancelarNfse();
	}

	/**
	 * Create an instance of {@link ConsultarNfseFaixa }
	 * 
	 */
	public ConsultarNfseFaixa createConsultarNfseFaixa() {
		return new ConsultarNfseFaixa();
	}

	/**
	 * Create an instance of {@link ConsultarNfseFaixaResponse }
	 * 
	 */
	public ConsultarNfseFaixaResponse createConsultarNfseFaixaResponse() {
		return new ConsultarNfseFaixaResponse();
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
	 * Create an instance of {@link SubstituirNfse }
	 * 
	 */
	public SubstituirNfse createSubstituirNfse() {
		// SubstituirNfse has only @XmlType and no @XmlRootElement, so this object cannot be
		// marshalled by itself. Pass it to createSubstituirNfse(value) to get a root element.
		return new SubstituirNfse();
	}

	/**
	 * Create an instance of {@link RecepcionarLoteRpsResponse }
	 * 
	 */
	public RecepcionarLoteRpsResponse createRecepcionarLoteRpsResponse() {
		return new RecepcionarLoteRpsResponse();
	}

	/**
	 * Create an instance of {@link ConsultarNfsePorRpsResponse }
	 * 
	 */
	public ConsultarNfsePorRpsResponse createConsultarNfsePorRpsResponse() {
		return new ConsultarNfsePorRpsResponse();
	}

	/**
	 * Create an instance of {@link ConsultarNfseServicoTomado }
	 * 
	 */
	public ConsultarNfseServicoTomado createConsultarNfseServicoTomado() {
		return new ConsultarNfseServicoTomado();
	}

	/**
	 * Create an instance of {@link RecepcionarLoteRpsSincrono }
	 * 
	 */
	public RecepcionarLoteRpsSincrono createRecepcionarLoteRpsSincrono() {
		// Both string properties of RecepcionarLoteRpsSincrono start null. Because the schema
		// marks them minOccurs=0, a property left null is omitted from the output rather than
		// written empty.
		return new RecepcionarLoteRpsSincrono();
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
	 * Create an instance of {@link RecepcionarLoteRpsSincronoResponse }
	 * 
	 */
	public RecepcionarLoteRpsSincronoResponse createRecepcionarLoteRpsSincronoResponse() {
		return new RecepcionarLoteRpsSincronoResponse();
	}

	/**
	 * Create an instance of {@link RecepcionarLoteRps }
	 * 
	 */
	public RecepcionarLoteRps createRecepcionarLoteRps() {
		// Like SubstituirNfse, RecepcionarLoteRps has no @XmlRootElement. Wrap the result with
		// createRecepcionarLoteRps(value) before marshalling, or the marshaller rejects it.
		return new RecepcionarLoteRps();
	}

	/**
	 * Create an instance of {@link SubstituirNfseResponse }
	 * 
	 */
	public SubstituirNfseResponse createSubstituirNfseResponse() {
		return new SubstituirNfseResponse();
	}

	/**
	 * Create an instance of {@link ConsultarNfseServicoPrestado }
	 * 
	 */
	public ConsultarNfseServicoPrestado createConsultarNfseServicoPrestado() {
		return new ConsultarNfseServicoPrestado();
	}

	/**
	 * Create an instance of {@link GerarNfseResponse }
	 * 
	 */
	public GerarNfseResponse createGerarNfseResponse() {
		return new GerarNfseResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ConsultarLoteRps
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarLoteRps")
	public JAXBElement<ConsultarLoteRps> createConsultarLoteRps(ConsultarLoteRps value) {
		// A null scope makes JAXBElement record the global scope. This element may then stand as
		// the document root, not only inside another type.
		return new JAXBElement<ConsultarLoteRps>(_ConsultarLoteRps_QNAME, ConsultarLoteRps.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarLoteRpsResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarLoteRpsResponse")
	public JAXBElement<ConsultarLoteRpsResponse> createConsultarLoteRpsResponse(ConsultarLoteRpsResponse value) {
		// On unmarshalling, a root element matched through this declaration comes back wrapped in
		// a JAXBElement. Read the content with getValue().
		return new JAXBElement<ConsultarLoteRpsResponse>(_ConsultarLoteRpsResponse_QNAME, ConsultarLoteRpsResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RecepcionarLoteRps
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "RecepcionarLoteRps")
	public JAXBElement<RecepcionarLoteRps> createRecepcionarLoteRps(RecepcionarLoteRps value) {
		// A null value is accepted. isNil() then returns true, and the element is written as nil
		// rather than left out.
		return new JAXBElement<RecepcionarLoteRps>(_RecepcionarLoteRps_QNAME, RecepcionarLoteRps.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SubstituirNfseResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "SubstituirNfseResponse")
	public JAXBElement<SubstituirNfseResponse> createSubstituirNfseResponse(SubstituirNfseResponse value) {
		return new JAXBElement<SubstituirNfseResponse>(_SubstituirNfseResponse_QNAME, SubstituirNfseResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RecepcionarLoteRpsSincronoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "RecepcionarLoteRpsSincronoResponse")
	public JAXBElement<RecepcionarLoteRpsSincronoResponse> createRecepcionarLoteRpsSincronoResponse(
			RecepcionarLoteRpsSincronoResponse value) {
		// The type argument, the Class literal and the QName must all name the same element. If
		// value is a subclass of the declared class, JAXB adds an xsi:type attribute when
		// marshalling.
		return new JAXBElement<RecepcionarLoteRpsSincronoResponse>(_RecepcionarLoteRpsSincronoResponse_QNAME,
				RecepcionarLoteRpsSincronoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ConsultarNfsePorRps
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfsePorRps")
	public JAXBElement<ConsultarNfsePorRps> createConsultarNfsePorRps(ConsultarNfsePorRps value) {
		return new JAXBElement<ConsultarNfsePorRps>(_ConsultarNfsePorRps_QNAME, ConsultarNfsePorRps.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GerarNfseResponse
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "GerarNfseResponse")
	public JAXBElement<GerarNfseResponse> createGerarNfseResponse(GerarNfseResponse value) {
		return new JAXBElement<GerarNfseResponse>(_GerarNfseResponse_QNAME, GerarNfseResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfseServicoPrestado }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseServicoPrestado")
	public JAXBElement<ConsultarNfseServicoPrestado> createConsultarNfseServicoPrestado(ConsultarNfseServicoPrestado value) {
		return new JAXBElement<ConsultarNfseServicoPrestado>(_ConsultarNfseServicoPrestado_QNAME,
				ConsultarNfseServicoPrestado.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ConsultarNfseFaixa
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseFaixa")
	public JAXBElement<ConsultarNfseFaixa> createConsultarNfseFaixa(ConsultarNfseFaixa value) {
		return new JAXBElement<ConsultarNfseFaixa>(_ConsultarNfseFaixa_QNAME, ConsultarNfseFaixa.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CancelarNfse
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "CancelarNfse")
	public JAXBElement<CancelarNfse> createCancelarNfse(CancelarNfse value) {
		return new JAXBElement<CancelarNfse>(_CancelarNfse_QNAME, CancelarNfse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfseServicoTomadoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseServicoTomadoResponse")
	public JAXBElement<ConsultarNfseServicoTomadoResponse> createConsultarNfseServicoTomadoResponse(
			ConsultarNfseServicoTomadoResponse value) {
		return new JAXBElement<ConsultarNfseServicoTomadoResponse>(_ConsultarNfseServicoTomadoResponse_QNAME,
				ConsultarNfseServicoTomadoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RecepcionarLoteRpsResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "RecepcionarLoteRpsResponse")
	public JAXBElement<RecepcionarLoteRpsResponse> createRecepcionarLoteRpsResponse(RecepcionarLoteRpsResponse value) {
		return new JAXBElement<RecepcionarLoteRpsResponse>(_RecepcionarLoteRpsResponse_QNAME,
				RecepcionarLoteRpsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfseServicoPrestadoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseServicoPrestadoResponse")
	public JAXBElement<ConsultarNfseServicoPrestadoResponse> createConsultarNfseServicoPrestadoResponse(
			ConsultarNfseServicoPrestadoResponse value) {
		return new JAXBElement<ConsultarNfseServicoPrestadoResponse>(_ConsultarNfseServicoPrestadoResponse_QNAME,
				ConsultarNfseServicoPrestadoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GerarNfse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "GerarNfse")
	public JAXBElement<GerarNfse> createGerarNfse(GerarNfse value) {
		// JAXBElement is mutable through setValue, so each call builds a new wrapper. Do not share
		// one wrapper between threads that marshal different values.
		return new JAXBElement<GerarNfse>(_GerarNfse_QNAME, GerarNfse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SubstituirNfse
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "SubstituirNfse")
	public JAXBElement<SubstituirNfse> createSubstituirNfse(SubstituirNfse value) {
		return new JAXBElement<SubstituirNfse>(_SubstituirNfse_QNAME, SubstituirNfse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfseFaixaResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseFaixaResponse")
	public JAXBElement<ConsultarNfseFaixaResponse> createConsultarNfseFaixaResponse(ConsultarNfseFaixaResponse value) {
		return new JAXBElement<ConsultarNfseFaixaResponse>(_ConsultarNfseFaixaResponse_QNAME,
				ConsultarNfseFaixaResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RecepcionarLoteRpsSincrono }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "RecepcionarLoteRpsSincrono")
	public JAXBElement<RecepcionarLoteRpsSincrono> createRecepcionarLoteRpsSincrono(RecepcionarLoteRpsSincrono value) {
		// RecepcionarLoteRpsSincrono also lacks @XmlRootElement, so this wrapper is needed to
		// marshal it as a document root.
		return new JAXBElement<RecepcionarLoteRpsSincrono>(_RecepcionarLoteRpsSincrono_QNAME,
				RecepcionarLoteRpsSincrono.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfsePorRpsResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfsePorRpsResponse")
	public JAXBElement<ConsultarNfsePorRpsResponse> createConsultarNfsePorRpsResponse(ConsultarNfsePorRpsResponse value) {
		return new JAXBElement<ConsultarNfsePorRpsResponse>(_ConsultarNfsePorRpsResponse_QNAME,
				ConsultarNfsePorRpsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConsultarNfseServicoTomado }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "ConsultarNfseServicoTomado")
	public JAXBElement<ConsultarNfseServicoTomado> createConsultarNfseServicoTomado(ConsultarNfseServicoTomado value) {
		return new JAXBElement<ConsultarNfseServicoTomado>(_ConsultarNfseServicoTomado_QNAME,
				ConsultarNfseServicoTomado.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CancelarNfseResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.betha.com.br/e-nota-contribuinte-ws", name = "CancelarNfseResponse")
	public JAXBElement<CancelarNfseResponse> createCancelarNfseResponse(CancelarNfseResponse value) {
		return new JAXBElement<CancelarNfseResponse>(_CancelarNfseResponse_QNAME, CancelarNfseResponse.class, null,
				value);
	}

}
