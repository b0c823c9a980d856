/*
 * Builds the NFS-e issue form for one service order and runs a single issue from it. The
 * constructor lays out six titled sections inside a scroll pane and fills the UF list from
 * CIDADES. Class_NFSe_Busca_Inf_Pre_Definidas and Class_NFSe_Buscar_Servico then fill the fields.
 * Every input is a public static field, so static code such as Enviar_NFSe reads them without a
 * form reference, and a newly built form replaces the previous form's components. The Emitir
 * button validates, saves the emission data, generates the XML and passes it to Enviar_NFSe, which
 * closes the form on success.
 */
package nfse;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import banco_de_dados.Class_Conexao;

import plugins.Class_Dinheiro_Document;
import servicos.Interface_Servicos;

public class Interface_NFSe extends javax.swing.JInternalFrame {

    /**
     * Enviar_NFSe passes its text as the O.S. id. The field is made read-only in initComponents,
     * so the issue targets the O.S. the form was built for.
     */
    public static JTextField txt_os_id;
    /**
     * Passed to Emitir_NFSe as the lote, which parses it as an integer after a successful issue,
     * so it should hold only digits.
     */
    public static JTextField txt_numero_lote;
    public static JTextField txt_serie;
    /**
     * Combos set up by Itens_Codigo hold code strings "1", "2" and so on rather than descriptions,
     * so getSelectedItem yields the code.
     */
    public static JComboBox<String> txt_tipo;
    /**
     * Codes 1 Normal and 2 Cancelado.
     */
    public static JComboBox<String> txt_status;
    public static JDateChooser txt_data_prestacao;
    /**
     * Free text; the remaining text fields up to the aliquota take whatever the user or the
     * loaders put in.
     */
    public static JTextField txt_natureza_operacao;
    public static JTextField txt_codigo_servico;
    public static JTextField txt_cod_trib_municipio;
    public static JTextField txt_codigo_cnae;
    /**
     * Percentage field using Class_Dinheiro_Document, like every field in the Valores section.
     */
    public static JTextField txt_aliquota;
    /**
     * Codes 1 Sim and 2 Não; the same pair is used by the Simples Nacional and incentive combos.
     */
    public static JComboBox<String> txt_iss_retido;
    /**
     * Starts with no selection, so getSelectedItem is null until a code is chosen or restored.
     */
    public static JComboBox<String> txt_responsavel_retencao;
    /**
     * Seven codes, from 1 Exigível to 7 Suspensa por processo administrativo.
     */
    public static JComboBox<String> txt_exigibilidade_iss;
    public static JComboBox<String> txt_optante_simples_nacional;
    public static JComboBox<String> txt_incentivo_fiscal;
    /**
     * Six codes, from 1 Microempresa municipal to 6 ME EPP - Simples Nacional.
     */
    public static JComboBox<String> txt_regime_tributacao;
    /**
     * CEP and IBGE code of the municipality of incidence, per the section labels; the next pair
     * does the same for the place of service.
     */
    public static JTextField txt_cep_inscidencia;
    public static JTextField txt_ibge_inscidencia;
    public static JTextField txt_cep_prestacao;
    public static JTextField txt_ibge_prestacao;
    /**
     * Enviar_NFSe converts this text from Brazilian notation to a Double for Emitir_NFSe.
     */
    public static JTextField txt_valor_servicos;
    /**
     * The remaining value fields hold deductions, retentions and discounts, each starting at "0"
     * through its own Class_Dinheiro_Document.
     */
    public static JTextField txt_valor_deducoes;
    public static JTextField txt_valor_pis;
    public static JTextField txt_valor_cofins;
    public static JTextField txt_valor_inss;
    public static JTextField txt_valor_ir;
    public static JTextField txt_valor_csll;
    public static JTextField txt_valor_outras_retencoes;
    public static JTextField txt_desconto_condicional;
    public static JTextField txt_desconto_incondicional;
    public static JTextField txt_cliente_nome;
    public static JTextField txt_cliente_cpf;
    public static JTextField txt_cliente_im;
    public static JTextField txt_cliente_fone;
    public static JTextField txt_cliente_logradouro;
    public static JTextField txt_cliente_numero;
    public static JTextField txt_cliente_complemento;
    public static JTextField txt_cliente_bairro;
    /**
     * Lists every distinct UF in CIDADES; its selection drives the city combo.
     */
    public static JComboBox<String> txt_cliente_uf;
    /**
     * Its entries depend on the UF combo and are replaced on every UF selection.
     */
    public static JComboBox<String> txt_cliente_cidade;
    public static JTextField txt_cliente_cep;
    public static JTextField txt_cliente_ibge;
    /**
     * Passed to Emitir_NFSe as the tomador e-mail; only cities that generate a PDF send it.
     */
    public static JTextField txt_cliente_mail;
    /**
     * Intermediary identification, shown in its own section.
     */
    public static JTextField txt_intermediario_cpf;
    public static JTextField txt_intermediario_im;
    public static JTextField txt_intermediario_razao;
    /**
     * Wrapped multi-line description inside jScrollPane1.
     */
    public static JTextArea txt_descricao_servico;
    /**
     * The only action on the form. Its listener runs the whole issue on the event thread, so the
     * window stays busy until the municipality answers.
     */
    protected static JButton btn_emitir;
    /**
     * Labels only get a font and text; none is read after layout.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    /**
     * jPanel1 to jPanel6 are the titled sections from top to bottom. jPanel7 stacks them and is
     * the view of jScrollPane2.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;

    /**
     * Order matters: initComponents must create the static components before anything fills them,
     * and Cidades_UF loads the UF and first city lists before the predefined data and the service
     * are read in.
     */
    public Interface_NFSe(Integer servico_id) {
        initComponents();
        Cidades_UF();
        // Fills fields from stored emission defaults.
        Class_NFSe_Busca_Inf_Pre_Definidas.Inf_Pre_Definidas();
        // Loads the chosen service order into the fields last, over any defaults.
        Class_NFSe_Buscar_Servico.Buscar_Servico(servico_id);
    }

    /**
     * Creates every component first, then configures each section and its GroupLayout. Since the
     * fields are static, each new form overwrites the references of the previous one.
     */
    private void initComponents() {
        jScrollPane2 = new JScrollPane();
        jPanel7 = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel1 = new JLabel();
        txt_os_id = new JTextField();
        jLabel2 = new JLabel();
        txt_numero_lote = new JTextField();
        jLabel3 = new JLabel();
        txt_serie = new JTextField();
        jLabel4 = new JLabel();
        txt_tipo = new JComboBox<>();
        jLabel5 = new JLabel();
        txt_status = new JComboBox<>();
        jLabel6 = new JLabel();
        txt_data_prestacao = new JDateChooser();
        jLabel7 = new JLabel();
        txt_natureza_operacao = new JTextField();
        jLabel8 = new JLabel();
        txt_codigo_servico = new JTextField();
        jLabel9 = new JLabel();
        txt_cod_trib_municipio = new JTextField();
        jLabel10 = new JLabel();
        txt_codigo_cnae = new JTextField();
        jLabel11 = new JLabel();
        txt_aliquota = new JTextField();
        jLabel12 = new JLabel();
        txt_iss_retido = new JComboBox<>();
        jLabel13 = new JLabel();
        txt_responsavel_retencao = new JComboBox<>();
        jLabel14 = new JLabel();
        txt_exigibilidade_iss = new JComboBox<>();
        jLabel15 = new JLabel();
        txt_optante_simples_nacional = new JComboBox<>();
        jLabel16 = new JLabel();
        txt_incentivo_fiscal = new JComboBox<>();
        jLabel17 = new JLabel();
        txt_regime_tributacao = new JComboBox<>();
        jLabel18 = new JLabel();
        txt_cep_inscidencia = new JTextField();
        jLabel19 = new JLabel();
        txt_ibge_inscidencia = new JTextField();
        jLabel20 = new JLabel();
        txt_cep_prestacao = new JTextField();
        jLabel21 = new JLabel();
        txt_ibge_prestacao = new JTextField();
        jLabel22 = new JLabel();
        txt_valor_servicos = new JTextField();
        jLabel23 = new JLabel();
        txt_valor_deducoes = new JTextField();
        jLabel24 = new JLabel();
        txt_valor_pis = new JTextField();
        jLabel25 = new JLabel();
        txt_valor_cofins = new JTextField();
        jLabel26 = new JLabel();
        txt_valor_inss = new JTextField();
        jLabel27 = new JLabel();
        txt_valor_ir = new JTextField();
        jLabel28 = new JLabel();
        txt_valor_csll = new JTextField();
        jLabel29 = new JLabel();
        txt_valor_outras_retencoes = new JTextField();
        jLabel30 = new JLabel();
        txt_desconto_condicional = new JTextField();
        jLabel31 = new JLabel();
        txt_desconto_incondicional = new JTextField();
        jLabel32 = new JLabel();
        txt_cliente_nome = new JTextField();
        jLabel33 = new JLabel();
        txt_cliente_cpf = new JTextField();
        jLabel34 = new JLabel();
        txt_cliente_im = new JTextField();
        jLabel35 = new JLabel();
        txt_cliente_fone = new JTextField();
        jLabel36 = new JLabel();
        txt_cliente_logradouro = new JTextField();
        jLabel37 = new JLabel();
        txt_cliente_numero = new JTextField();
        jLabel38 = new JLabel();
        txt_cliente_complemento = new JTextField();
        jLabel39 = new JLabel();
        txt_cliente_bairro = new JTextField();
        jLabel40 = new JLabel();
        txt_cliente_uf = new JComboBox<>();
        jLabel41 = new JLabel();
        txt_cliente_cidade = new JComboBox<>();
        jLabel42 = new JLabel();
        txt_cliente_cep = new JTextField();
        jLabel43 = new JLabel();
        txt_cliente_ibge = new JTextField();
        jLabel44 = new JLabel();
        txt_cliente_mail = new JTextField();
        jLabel45 = new JLabel();
        txt_intermediario_cpf = new JTextField();
        jLabel46 = new JLabel();
        txt_intermediario_im = new JTextField();
        jLabel47 = new JLabel();
        txt_intermediario_razao = new JTextField();
        jPanel6 = new JPanel();
        jScrollPane1 = new JScrollPane();
        txt_descricao_servico = new JTextArea();
        btn_emitir = new JButton();

        // Closable internal frame; the other way out is the dispose after a successful issue.
        setClosable(true);
        setTitle("Emissão de NFS-e");

        // Each section uses the same rounded 1-pixel grey line border with a Verdana 12 title.
        // setOpaque(false) lets the parent background show through the panel.
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Dados da NFS-e", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel1.setOpaque(false);

        jLabel1.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel1.setText("O.S.");

        txt_os_id.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_os_id.setEditable(false);

        jLabel2.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel2.setText("Lote");

        txt_numero_lote.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel3.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel3.setText("Série");

        txt_serie.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel4.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel4.setText("Tipo");

        txt_tipo.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Items are codes 1 to 3, shown as "1 - RPS", "2 - Nota Fiscal Conjugada (Mista)" and "3 -
        // Cupom".
        Itens_Codigo(txt_tipo, "RPS", "Nota Fiscal Conjugada (Mista)", "Cupom");

        jLabel5.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel5.setText("Status");

        txt_status.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Codes 1 and 2. The first added item, "1 - Normal", becomes the initial selection.
        Itens_Codigo(txt_status, "Normal", "Cancelado");

        jLabel6.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel6.setText("Data da Prestação");

        txt_data_prestacao.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_data_prestacao.setDateFormatString("dd/MM/yyyy");
        // Defaults to the moment the form is built, shown as day/month/year.
        txt_data_prestacao.setDate(new Date());

        jLabel7.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel7.setText("Natureza da Operação");

        txt_natureza_operacao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        // One row of seven label-over-field columns, fixed at 70, 70, 60, 230, 130, 140 and 150
        // pixels with RELATED gaps between them. The trailing container gap takes any extra width,
        // so the fields never stretch.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addComponent(txt_os_id, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel2)
                        .addComponent(txt_numero_lote, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel3)
                        .addComponent(txt_serie, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel4)
                        .addComponent(txt_tipo, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel5)
                        .addComponent(txt_status, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel6)
                        .addComponent(txt_data_prestacao, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel7)
                        .addComponent(txt_natureza_operacao, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Labels share a baseline, and 2 pixels below them every field sits in one 27-pixel row.
        // The 3-pixel top gap keeps labels close to the titled border.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3)
                        .addComponent(jLabel4)
                        .addComponent(jLabel5)
                        .addComponent(jLabel6)
                        .addComponent(jLabel7))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_os_id, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_numero_lote, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_serie, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_tipo, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_status, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_data_prestacao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_natureza_operacao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Tributação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel2.setOpaque(false);

        jLabel8.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel8.setText("Código do Serviço");

        txt_codigo_servico.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel9.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel9.setText("Cód. Tributação Município");

        txt_cod_trib_municipio.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel10.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel10.setText("CNAE");

        txt_codigo_cnae.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel11.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel11.setText("Alíquota (%)");

        txt_aliquota.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // setDocument comes first because it swaps in an empty document. setText("0") then goes
        // through the new document, so the field starts at 0.
        txt_aliquota.setDocument(new Class_Dinheiro_Document());
        txt_aliquota.setText("0");

        jLabel12.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel12.setText("ISS Retido");

        txt_iss_retido.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // "1 - Sim" is the first item and so the initial selection.
        Itens_Codigo(txt_iss_retido, "Sim", "Não");

        jLabel13.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel13.setText("Responsável pela Retenção");

        txt_responsavel_retencao.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Codes 1 Tomador and 2 Intermediário. setSelectedIndex(-1) then clears the automatic
        // first selection, and the renderer shows an empty box for the null value.
        Itens_Codigo(txt_responsavel_retencao, "Tomador", "Intermediário");
        txt_responsavel_retencao.setSelectedIndex(-1);

        jLabel14.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel14.setText("Exigibilidade do ISS");

        txt_exigibilidade_iss.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // The renderer maps code n to the n-th description, e.g. 4 to Exportação.
        Itens_Codigo(txt_exigibilidade_iss, "Exigível", "Não incidência", "Isenção", "Exportação", "Imunidade", "Suspensa por decisão judicial", "Suspensa por processo administrativo");

        jLabel15.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel15.setText("Optante Simples Nacional");

        txt_optante_simples_nacional.setFont(new Font("Verdana", 0, 12)); // NOI18N
        Itens_Codigo(txt_optante_simples_nacional, "Sim", "Não");

        jLabel16.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel16.setText("Incentivo Fiscal");

        txt_incentivo_fiscal.setFont(new Font("Verdana", 0, 12)); // NOI18N
        Itens_Codigo(txt_incentivo_fiscal, "Sim", "Não");

        jLabel17.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel17.setText("Regime de Tributação");

        txt_regime_tributacao.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // The position of each description plus one is its code, e.g. 5 is MEI - Simples Nacional.
        Itens_Codigo(txt_regime_tributacao, "Microempresa municipal", "Estimativa", "Sociedade de profissionais", "Cooperativa", "MEI - Simples Nacional", "ME EPP - Simples Nacional");

        jLabel18.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel18.setText("CEP Mun. Incidência");

        txt_cep_inscidencia.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel19.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel19.setText("IBGE Mun. Incidência");

        txt_ibge_inscidencia.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel20.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel20.setText("CEP Mun. Prestação");

        txt_cep_prestacao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel21.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel21.setText("IBGE Mun. Prestação");

        txt_ibge_prestacao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Three rows, each a sequential group inside one parallel group. All rows start at the
        // left container gap and end in a gap that takes the free width. The widest row,
        // 330+180+120+270 = 900 pixels plus gaps, sets the panel's preferred width.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel8)
                        .addComponent(txt_codigo_servico, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel9)
                        .addComponent(txt_cod_trib_municipio, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel10)
                        .addComponent(txt_codigo_cnae, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel11)
                        .addComponent(txt_aliquota, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel12)
                        .addComponent(txt_iss_retido, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel13)
                        .addComponent(txt_responsavel_retencao, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel14)
                        .addComponent(txt_exigibilidade_iss, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel15)
                        .addComponent(txt_optante_simples_nacional, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel16)
                        .addComponent(txt_incentivo_fiscal, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel17)
                        .addComponent(txt_regime_tributacao, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel18)
                        .addComponent(txt_cep_inscidencia, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel19)
                        .addComponent(txt_ibge_inscidencia, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel20)
                        .addComponent(txt_cep_prestacao, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel21)
                        .addComponent(txt_ibge_prestacao, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Each row is a baseline label line, a 2-pixel gap and 27-pixel fields, with 8 pixels
        // between rows. These vertical groups must list the same components as the horizontal
        // rows, or labels end up over the wrong fields.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel8)
                        .addComponent(jLabel9)
                        .addComponent(jLabel10)
                        .addComponent(jLabel11)
                        .addComponent(jLabel12)
                        .addComponent(jLabel13))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_codigo_servico, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cod_trib_municipio, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_codigo_cnae, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_aliquota, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_iss_retido, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_responsavel_retencao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel14)
                        .addComponent(jLabel15)
                        .addComponent(jLabel16)
                        .addComponent(jLabel17))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_exigibilidade_iss, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_optante_simples_nacional, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_incentivo_fiscal, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_regime_tributacao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel18)
                        .addComponent(jLabel19)
                        .addComponent(jLabel20)
                        .addComponent(jLabel21))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_cep_inscidencia, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_ibge_inscidencia, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cep_prestacao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_ibge_prestacao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Valores", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel3.setOpaque(false);

        jLabel22.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel22.setText("Valor dos Serviços");

        txt_valor_servicos.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Same order as Alíquota: document first, then "0". A field given text before setDocument
        // starts empty.
        txt_valor_servicos.setDocument(new Class_Dinheiro_Document());
        txt_valor_servicos.setText("0");

        jLabel23.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel23.setText("Deduções");

        txt_valor_deducoes.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_deducoes.setDocument(new Class_Dinheiro_Document());
        txt_valor_deducoes.setText("0");

        jLabel24.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel24.setText("PIS");

        txt_valor_pis.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_pis.setDocument(new Class_Dinheiro_Document());
        txt_valor_pis.setText("0");

        jLabel25.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel25.setText("COFINS");

        txt_valor_cofins.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_cofins.setDocument(new Class_Dinheiro_Document());
        txt_valor_cofins.setText("0");

        jLabel26.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel26.setText("INSS");

        txt_valor_inss.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_inss.setDocument(new Class_Dinheiro_Document());
        txt_valor_inss.setText("0");

        jLabel27.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel27.setText("IR");

        txt_valor_ir.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_ir.setDocument(new Class_Dinheiro_Document());
        txt_valor_ir.setText("0");

        jLabel28.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel28.setText("CSLL");

        txt_valor_csll.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_csll.setDocument(new Class_Dinheiro_Document());
        txt_valor_csll.setText("0");

        jLabel29.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel29.setText("Outras Retenções");

        txt_valor_outras_retencoes.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_valor_outras_retencoes.setDocument(new Class_Dinheiro_Document());
        txt_valor_outras_retencoes.setText("0");

        jLabel30.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel30.setText("Desconto Condicionado");

        txt_desconto_condicional.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_desconto_condicional.setDocument(new Class_Dinheiro_Document());
        txt_desconto_condicional.setText("0");

        jLabel31.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel31.setText("Desconto Incondicionado");

        txt_desconto_incondicional.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_desconto_incondicional.setDocument(new Class_Dinheiro_Document());
        txt_desconto_incondicional.setText("0");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Two rows of five 150-pixel fields, 750 pixels plus gaps each: services, deductions, PIS,
        // COFINS and INSS above; IR, CSLL, other retentions and the two discounts below.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel22)
                        .addComponent(txt_valor_servicos, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel23)
                        .addComponent(txt_valor_deducoes, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel24)
                        .addComponent(txt_valor_pis, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel25)
                        .addComponent(txt_valor_cofins, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel26)
                        .addComponent(txt_valor_inss, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel27)
                        .addComponent(txt_valor_ir, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel28)
                        .addComponent(txt_valor_csll, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel29)
                        .addComponent(txt_valor_outras_retencoes, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel30)
                        .addComponent(txt_desconto_condicional, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel31)
                        .addComponent(txt_desconto_incondicional, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Two baseline label rows over two 27-pixel field rows, 8 pixels apart, matching the
        // horizontal rows.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel22)
                        .addComponent(jLabel23)
                        .addComponent(jLabel24)
                        .addComponent(jLabel25)
                        .addComponent(jLabel26))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_valor_servicos, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_deducoes, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_pis, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_cofins, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_inss, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel27)
                        .addComponent(jLabel28)
                        .addComponent(jLabel29)
                        .addComponent(jLabel30)
                        .addComponent(jLabel31))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_valor_ir, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_csll, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_valor_outras_retencoes, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_desconto_condicional, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_desconto_incondicional, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Tomador", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel4.setOpaque(false);

        jLabel32.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel32.setText("Nome / Razão Social");

        txt_cliente_nome.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel33.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel33.setText("CPF / CNPJ");

        txt_cliente_cpf.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel34.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel34.setText("Inscrição Municipal");

        txt_cliente_im.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel35.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel35.setText("Telefone");

        txt_cliente_fone.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel36.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel36.setText("Logradouro");

        txt_cliente_logradouro.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel37.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel37.setText("Número");

        txt_cliente_numero.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel38.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel38.setText("Complemento");

        txt_cliente_complemento.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel39.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel39.setText("Bairro");

        txt_cliente_bairro.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel40.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel40.setText("UF");

        txt_cliente_uf.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Selecting a UF reloads the city list. The first UF added by Cidades_UF already fires
        // this listener, because an empty combo selects its first added item.
        txt_cliente_uf.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txt_cliente_ufItemStateChanged(evt);
            }
        });

        jLabel41.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel41.setText("Cidade");

        txt_cliente_cidade.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel42.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel42.setText("CEP");

        txt_cliente_cep.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel43.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel43.setText("IBGE");

        txt_cliente_ibge.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel44.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel44.setText("E-mail");

        txt_cliente_mail.setFont(new Font("Verdana", 0, 12)); // NOI18N

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // Three rows: name, CPF/CNPJ, registration and phone; street, number, complement and
        // district; then UF, city, CEP, IBGE and e-mail. The last row is the widest at
        // 70+300+100+100+270 = 840 pixels.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel32)
                        .addComponent(txt_cliente_nome, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel33)
                        .addComponent(txt_cliente_cpf, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel34)
                        .addComponent(txt_cliente_im, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel35)
                        .addComponent(txt_cliente_fone, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel36)
                        .addComponent(txt_cliente_logradouro, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel37)
                        .addComponent(txt_cliente_numero, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel38)
                        .addComponent(txt_cliente_complemento, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel39)
                        .addComponent(txt_cliente_bairro, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel40)
                        .addComponent(txt_cliente_uf, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel41)
                        .addComponent(txt_cliente_cidade, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel42)
                        .addComponent(txt_cliente_cep, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel43)
                        .addComponent(txt_cliente_ibge, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel44)
                        .addComponent(txt_cliente_mail, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Mirrors the three rows: baseline labels, a 2-pixel gap, 27-pixel fields, and 8 pixels
        // between rows.
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel32)
                        .addComponent(jLabel33)
                        .addComponent(jLabel34)
                        .addComponent(jLabel35))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_cliente_nome, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_cpf, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_im, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_fone, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel36)
                        .addComponent(jLabel37)
                        .addComponent(jLabel38)
                        .addComponent(jLabel39))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_cliente_logradouro, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_numero, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_complemento, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_bairro, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel40)
                        .addComponent(jLabel41)
                        .addComponent(jLabel42)
                        .addComponent(jLabel43)
                        .addComponent(jLabel44))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_cliente_uf, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_cidade, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_cep, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_ibge, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_mail, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Intermediário", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel5.setOpaque(false);

        jLabel45.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel45.setText("CPF / CNPJ");

        txt_intermediario_cpf.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel46.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel46.setText("Inscrição Municipal");

        txt_intermediario_im.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel47.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel47.setText("Nome / Razão Social");

        txt_intermediario_razao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // Single row: CPF/CNPJ and registration at 150 pixels each, name at 380.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel45)
                        .addComponent(txt_intermediario_cpf, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel46)
                        .addComponent(txt_intermediario_im, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel47)
                        .addComponent(txt_intermediario_razao, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel45)
                        .addComponent(jLabel46)
                        .addComponent(jLabel47))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_intermediario_cpf, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_intermediario_im, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_intermediario_razao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1, true), "Descrição do Serviço", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdana", 0, 12)));
        jPanel6.setOpaque(false);

        // Four visible rows wrapping at word boundaries, so long text grows downward inside
        // jScrollPane1 instead of sideways.
        txt_descricao_servico.setColumns(20);
        txt_descricao_servico.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_descricao_servico.setLineWrap(true);
        txt_descricao_servico.setRows(4);
        txt_descricao_servico.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txt_descricao_servico);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1)
                    .addContainerGap())
        );
        // The description scroll pane prefers 80 pixels of height and may grow within its section.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addGap(3, 3, 3)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addContainerGap())
        );

        btn_emitir.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Loaded from the classpath. If the resource is absent, getResource returns null and the
        // ImageIcon constructor throws, so the form cannot be built.
        btn_emitir.setIcon(new ImageIcon(getClass().getResource("/imagens/nfse.png"))); // NOI18N
        btn_emitir.setText("Emitir NFS-e");
        btn_emitir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_emitirActionPerformed(evt);
            }
        });

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        // The six sections share one column and stretch to the widest, so their borders line up.
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Sections stack at their preferred heights with RELATED gaps, which sets the total height
        // jScrollPane2 scrolls through.
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                    .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        jScrollPane2.setBorder(null);
        // With the bar always shown, the viewport width stays the same whatever the content
        // height. Sixteen pixels per unit makes wheel scrolling faster than the one-pixel default.
        jScrollPane2.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane2.getVerticalScrollBar().setUnitIncrement(16);
        jScrollPane2.setViewportView(jPanel7);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane takes the full width. The button is 160 pixels wide and pushed to the
        // right edge by the flexible gap before it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane2)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btn_emitir, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // The scroll pane prefers 580 pixels and takes any extra height, while the 33-pixel button
        // stays fixed at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btn_emitir, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // pack sizes the frame from these preferred sizes, so the initial height comes from the
        // 580-pixel scroll area plus the button row.
        pack();
    }

    /* Os itens sao os codigos gravados em NFSE_DADOS_EMISSAO ("1", "2"...), que Class_NFSe_Busca_Inf_Pre_Definidas
       restaura com setSelectedItem do codigo; a lista mostra "codigo - descricao". */
    private static void Itens_Codigo(JComboBox<String> combo, String... descricoes) {
        // Only codes enter the model: three descriptions give items "1", "2" and "3".
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>();
        for (int i = 1; i <= descricoes.length; i++) {
            model.addElement(String.valueOf(i));
        }
        combo.setModel(model);
        // The renderer draws both the drop-down list and the closed box, so the user sees
        // descriptions while the model keeps codes.
        combo.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Example: value "2" in the status combo gives "2 - " plus descricoes[1], i.e. "2
                // - Cancelado". A null value (no selection) gives an empty string. An item that is
                // not a number from 1 to descricoes.length throws here.
                String texto = value == null ? "" : value + " - " + descricoes[Integer.parseInt(String.valueOf(value)) - 1];
                return super.getListCellRendererComponent(list, texto, index, isSelected, cellHasFocus);
            }
        });
    }

    /* UFs de CIDADES; as cidades da UF escolhida entram como "NOME (CIDADE_ID)" (Class_NFSe_Buscar_Servico le o id). */
    private static void Cidades_UF() {
        // Each UF appears once, sorted. The first addItem selects it and fires the listener, so
        // the cities of the first UF load right away.
        try (Connection conn = Class_Conexao.GetConnection();
             PreparedStatement Pstmt = conn.prepareStatement("select distinct CIDADE_UF from CIDADES order by CIDADE_UF");
             ResultSet rs = Pstmt.executeQuery()) {
            while (rs.next()) {
                txt_cliente_uf.addItem(rs.getString(1));
            }
        } catch (SQLException e) {
            // On error a dialog is shown, and the UF list keeps whatever was added so far.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    private void txt_cliente_ufItemStateChanged(ItemEvent evt) {
        // A change fires DESELECTED for the old UF and SELECTED for the new one. Acting only on
        // SELECTED loads the cities once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // Cleared first so cities of the previous UF never mix with the new ones.
            txt_cliente_cidade.removeAllItems();
            try (Connection conn = Class_Conexao.GetConnection();
                 PreparedStatement Pstmt = conn.prepareStatement("select CIDADE_NOME, CIDADE_ID from CIDADES where CIDADE_UF=? order by CIDADE_NOME")) {
                // The event item is the UF string just selected.
                Pstmt.setString(1, String.valueOf(evt.getItem()));
                try (ResultSet rs = Pstmt.executeQuery()) {
                    while (rs.next()) {
                        // Names are trimmed and followed by the id, e.g. a city with id 123 shows
                        // as "NOME (123)".
                        txt_cliente_cidade.addItem(rs.getString(1).trim() + " (" + rs.getInt(2) + ")");
                    }
                }
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        }
    }

    private void btn_emitirActionPerformed(ActionEvent evt) {
        // Short-circuit order: the emission data is saved only when validation passes, and the XML
        // is generated only after the save succeeds.
        if (Class_NFSe_Validar_Campos.Validar_Campos() && Class_NFSe_Salva_Dados_Emissao.Update_Dados_Emissao()) {
            String xml = Class_NFSe_Parametros_XML.GERA_XML();
            // An empty XML means generation failed. After a refused issue the form stays open so
            // the user can correct and retry; it closes only on success.
            if (!xml.isEmpty() && Enviar_NFSe(xml)) {
                dispose();
            }
        }
    }

    /* O resto da emissao, a partir do XML gerado e assinado (Class_NFSe_Emite_NFSe); recusada, as mensagens do municipio. */
    protected static boolean Enviar_NFSe(String xml) {
        // Brazilian notation is converted: "1.234,56" loses the thousands dot to give "1234,56",
        // then the comma becomes a dot, "1234.56", parsed as 1234.56. Text that is still not a
        // number throws NumberFormatException.
        String numero = Class_NFSe_Emite_NFSe.Emitir_NFSe(txt_os_id.getText(), txt_numero_lote.getText(), txt_cliente_mail.getText(),
                Double.parseDouble(txt_valor_servicos.getText().replace(".", "").replace(",", ".")), xml);
        // null means no note number came back, and MENSAGENS then holds the municipality's
        // messages or the no-answer text.
        if (numero == null) {
            JOptionPane.showMessageDialog(null, Class_NFSe_Emite_NFSe.MENSAGENS);
            return false;
        }
        // Refreshes the services screen after the note has been recorded.
        Interface_Servicos.Servicos();
        return true;
    }
}
