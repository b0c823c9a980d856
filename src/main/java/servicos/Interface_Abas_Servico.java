/*
 * Builds the three tabs the service order forms share: Dados holds the order fields, Produtos a
 * product search with a pick list and the added products, and Serviços the added services. A
 * subclass supplies Busca_Direta, which resolves the search text, and Total_Formulario, which runs
 * after every change to either item table; Total computes the sums it can show. Enter in the
 * search runs Busca_Direta and opens the pick list only when that returns false, and a product
 * picked there goes back through Busca_Direta. Money and quantity fields are read back by Numero,
 * which expects a comma as decimal mark.
 */
package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import plugins.Class_Dinheiro_Document;
import plugins.Class_Quantidade_Document;

import variaveis.Class_Variaveis_Plugins;

/*
 * AS ABAS DA O.S. COMUNS A Interface_Ordem_Servico E Interface_Finaliza_Servico_Online (DADOS, PRODUTOS E SERVICOS):
 * CADA FORMULARIO GUARDA ESTES COMPONENTES NOS SEUS CAMPOS ESTATICOS, QUE AS CLASSES DE BUSCA E GRAVACAO LEEM.
 */
public abstract class Interface_Abas_Servico extends JTabbedPane {

    /**
     * Opening date and time; unlike the end date, its format keeps hours and minutes.
     */
    protected JDateChooser txt_data;
    /**
     * End date, shown as a day only; it is protected along with its label so a subclass can reach
     * both.
     */
    protected JDateChooser txt_data_termino;
    protected JLabel lbl_data_termino;
    /**
     * Starts with no items here; a form has to load the responsible people into it.
     */
    protected JComboBox<String> txt_responsavel;
    /**
     * Not editable and loaded with three fixed levels, so the selected value is always one of
     * them, with the first selected by default.
     */
    protected JComboBox<String> txt_relevancia;
    /**
     * The equipment, color, warranty and sector combos are editable, so their value can be any
     * typed text and not only a listed item; they start with no items here.
     */
    protected JComboBox<String> txt_equipamento;
    protected JComboBox<String> txt_garantia;
    protected JComboBox<String> txt_setor;
    protected JComboBox<String> txt_cor;
    /**
     * Editable service description; Limpar_Servico clears it with index -1, and Adicionar refuses
     * a blank value.
     */
    protected JComboBox<String> txt_servico_descricao;
    protected JTextField txt_placa;
    protected JTextField txt_numero_serie;
    protected JTextField txt_km;
    protected JTextField txt_ano;
    protected JTextArea txt_defeito;
    protected JTextArea txt_texto;
    /**
     * Read-only product id; Adicionar refuses to add while it is blank, so only code, not the
     * user, can fill it.
     */
    protected JTextField txt_produto_id;
    /**
     * Search text; once a product is chosen it is also the description copied into the Produtos
     * table.
     */
    protected JTextField txt_produto_busca;
    /**
     * Quantity and unit price of the product being added; every key release recomputes the
     * subtotal from them.
     */
    protected JTextField txt_produto_quantidade;
    protected JTextField txt_produto_valor_venda;
    protected JTextField txt_produto_inf_add;
    /**
     * Read-only subtotal, rewritten by SubtotalKeyReleased and reset by Limpar_Produto.
     */
    protected JTextField txt_produto_subtotal;
    protected JTextField txt_servico_quantidade;
    protected JTextField txt_servico_valor;
    protected JTextField txt_servico_subtotal;
    /**
     * Added products: ID, Descrição, Qtd, Valor, Subtotal, Inf. Adicional; the Subtotal column
     * (model index 4) feeds Total.
     */
    protected JTable Table_Produtos;
    /**
     * Pick list of search results with columns ID, Código, Descrição and Valor, filled by
     * Class_Lista_Filtro.Listar.
     */
    protected JTable Table_Lista_Produtos;
    /**
     * Added services: Descrição, Qtd, Valor, Subtotal, with numbers stored using a dot as decimal
     * mark; Subtotal (index 3) feeds Total.
     */
    protected JTable Table_Servicos;
    protected JButton btn_listar_produtos;
    protected JButton btn_adicionar_produto;
    protected JButton btn_remover_produto;
    protected JButton btn_adicionar_servico;
    protected JButton btn_remover_servico;
    /**
     * Per-tab totals, written only by Total.
     */
    private JLabel lbl_total_produtos;
    private JLabel lbl_total_servicos;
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
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;

    /*
     * rotulo: o do segundo texto da aba Dados (Observações, Laudo Técnico); o formulário cria as abas numa classe anônima
     * com a sua busca direta do produto e o seu total (e a sua lista de produtos, quando não é a destas abas)
     */
    public Interface_Abas_Servico(String rotulo) {
        // initComponents has to run first, because it creates every field the next three lines
        // use.
        initComponents();
        // The label over the second text area comes from the constructor argument.
        jLabel13.setText(rotulo);
        // Installs the value and quantity documents with their start values; without this the
        // numeric fields would hold empty text, which Numero cannot parse.
        Limpar_Produto();
        Limpar_Servico();
    }

    /**
     * Creates, configures and lays out the components of all three tabs and connects their
     * listeners to the handlers below. The tabs are added as Dados, Produtos, Serviços, so their
     * indexes are 0, 1 and 2.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txt_data = new JDateChooser();
        lbl_data_termino = new JLabel();
        txt_data_termino = new JDateChooser();
        jLabel2 = new JLabel();
        txt_responsavel = new JComboBox<>();
        jLabel3 = new JLabel();
        txt_relevancia = new JComboBox<>();
        jLabel4 = new JLabel();
        txt_placa = new JTextField();
        jLabel5 = new JLabel();
        txt_equipamento = new JComboBox<>();
        jLabel6 = new JLabel();
        txt_numero_serie = new JTextField();
        jLabel7 = new JLabel();
        txt_km = new JTextField();
        jLabel8 = new JLabel();
        txt_cor = new JComboBox<>();
        jLabel9 = new JLabel();
        txt_ano = new JTextField();
        jLabel10 = new JLabel();
        txt_garantia = new JComboBox<>();
        jLabel11 = new JLabel();
        txt_setor = new JComboBox<>();
        jLabel12 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txt_defeito = new JTextArea();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        txt_texto = new JTextArea();
        jPanel2 = new JPanel();
        jLabel14 = new JLabel();
        txt_produto_id = new JTextField();
        jLabel15 = new JLabel();
        txt_produto_busca = new JTextField();
        btn_listar_produtos = new JButton();
        jLabel16 = new JLabel();
        txt_produto_quantidade = new JTextField();
        jLabel17 = new JLabel();
        txt_produto_valor_venda = new JTextField();
        jLabel18 = new JLabel();
        txt_produto_subtotal = new JTextField();
        jLabel19 = new JLabel();
        txt_produto_inf_add = new JTextField();
        btn_adicionar_produto = new JButton();
        jScrollPane3 = new JScrollPane();
        Table_Lista_Produtos = new JTable();
        jScrollPane4 = new JScrollPane();
        Table_Produtos = new JTable();
        btn_remover_produto = new JButton();
        lbl_total_produtos = new JLabel();
        jPanel3 = new JPanel();
        jLabel20 = new JLabel();
        txt_servico_descricao = new JComboBox<>();
        jLabel21 = new JLabel();
        txt_servico_quantidade = new JTextField();
        jLabel22 = new JLabel();
        txt_servico_valor = new JTextField();
        jLabel23 = new JLabel();
        txt_servico_subtotal = new JTextField();
        btn_adicionar_servico = new JButton();
        jScrollPane5 = new JScrollPane();
        Table_Servicos = new JTable();
        btn_remover_servico = new JButton();
        lbl_total_servicos = new JLabel();

        // Font for the tab titles; each child component sets its own font as well.
        setFont(new Font("Verdana", 0, 12)); // NOI18N

        // The panels are not opaque, so the tabbed pane's background shows through each tab.
        jPanel1.setOpaque(false);

        jLabel1.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel1.setText("Abertura");

        // Hours and minutes are part of the opening; the end date shows only the day.
        txt_data.setDateFormatString("dd/MM/yyyy HH:mm");
        txt_data.setFont(new Font("Verdana", 0, 12)); // NOI18N

        lbl_data_termino.setFont(new Font("Verdana", 0, 12)); // NOI18N
        lbl_data_termino.setText("Término");

        txt_data_termino.setDateFormatString("dd/MM/yyyy");
        txt_data_termino.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel2.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel2.setText("Responsável");

        txt_responsavel.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel3.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel3.setText("Relevância");

        txt_relevancia.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_relevancia.setModel(new DefaultComboBoxModel<>(new String[] { "Baixa", "Média", "Alta" }));

        jLabel4.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel4.setText("Placa");

        txt_placa.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel5.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel5.setText("Veículo / Modelo / Equipamento");

        txt_equipamento.setEditable(true);
        txt_equipamento.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel6.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel6.setText("Nº Série");

        txt_numero_serie.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel7.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel7.setText("KM");

        txt_km.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel8.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel8.setText("Cor");

        txt_cor.setEditable(true);
        txt_cor.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel9.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel9.setText("Ano");

        txt_ano.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel10.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel10.setText("Garantia");

        txt_garantia.setEditable(true);
        txt_garantia.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel11.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel11.setText("Setor");

        txt_setor.setEditable(true);
        txt_setor.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel12.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel12.setText("Defeito");

        // Four rows by default with word wrapping, so long text breaks between words instead of
        // scrolling sideways.
        txt_defeito.setColumns(20);
        txt_defeito.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_defeito.setLineWrap(true);
        txt_defeito.setRows(4);
        txt_defeito.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txt_defeito);

        // Its text is set from the constructor argument after initComponents returns.
        jLabel13.setFont(new Font("Verdana", 0, 12)); // NOI18N

        txt_texto.setColumns(20);
        txt_texto.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_texto.setLineWrap(true);
        txt_texto.setRows(4);
        txt_texto.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txt_texto);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Four rows of labeled fields at fixed widths: dates, responsible and relevance; plate,
        // equipment and serial; km, color, year, warranty and sector; then the two text areas side
        // by side. The text areas are the only parts that grow with the window's width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel1)
                                .addComponent(txt_data, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(lbl_data_termino)
                                .addComponent(txt_data_termino, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(txt_responsavel, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel3)
                                .addComponent(txt_relevancia, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel4)
                                .addComponent(txt_placa, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel5)
                                .addComponent(txt_equipamento, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel6)
                                .addComponent(txt_numero_serie, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel7)
                                .addComponent(txt_km, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel8)
                                .addComponent(txt_cor, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel9)
                                .addComponent(txt_ano, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel10)
                                .addComponent(txt_garantia, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel11)
                                .addComponent(txt_setor, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel12)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel13)
                                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE))))
                    .addContainerGap())
        );
        // Each row is a baseline-aligned label line, a 2 px gap and a 27 px field line, with 8 px
        // between rows; the text areas start 150 px high and take any extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(lbl_data_termino)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_data, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_data_termino, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_responsavel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_relevancia, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(jLabel5)
                        .addComponent(jLabel6))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_placa, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_equipamento, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_numero_serie, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(jLabel8)
                        .addComponent(jLabel9)
                        .addComponent(jLabel10)
                        .addComponent(jLabel11))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_km, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cor, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_ano, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_garantia, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_setor, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel12)
                        .addComponent(jLabel13))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // First tab, index 0.
        addTab("Dados", jPanel1);

        jPanel2.setOpaque(false);

        jLabel14.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel14.setText("Código");

        txt_produto_id.setEditable(false);
        txt_produto_id.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel15.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel15.setText("Produto");

        txt_produto_busca.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_produto_busca.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_produto_buscaKeyPressed(evt);
            }
        });

        btn_listar_produtos.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_listar_produtos.setText("Buscar");
        // Calls Lista rather than Listar_Produtos, so a form that overrides Lista changes what
        // this button does too.
        btn_listar_produtos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Lista();
            }
        });

        jLabel16.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel16.setText("Qtd");

        txt_produto_quantidade.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_produto_quantidade.setHorizontalAlignment(JTextField.RIGHT);
        txt_produto_quantidade.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                SubtotalKeyReleased(evt);
            }
        });
        // Recomputes on focus as well; the null event is harmless because SubtotalKeyReleased
        // never reads it.
        txt_produto_quantidade.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                SubtotalKeyReleased(null);
            }
        });

        jLabel17.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel17.setText("Valor");

        txt_produto_valor_venda.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_produto_valor_venda.setHorizontalAlignment(JTextField.RIGHT);
        txt_produto_valor_venda.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                SubtotalKeyReleased(evt);
            }
        });

        jLabel18.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel18.setText("Subtotal");

        txt_produto_subtotal.setEditable(false);
        txt_produto_subtotal.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_produto_subtotal.setHorizontalAlignment(JTextField.RIGHT);

        jLabel19.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel19.setText("Inf. Adicional");

        txt_produto_inf_add.setFont(new Font("Verdana", 0, 12)); // NOI18N

        btn_adicionar_produto.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_adicionar_produto.setText("Adicionar");
        btn_adicionar_produto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_adicionar_produtoActionPerformed(evt);
            }
        });

        Table_Lista_Produtos.setBackground(new Color(243, 243, 246));
        Table_Lista_Produtos.setFont(new Font("Verdana", 0, 11)); // NOI18N
        // Model for the pick list; all four columns are read-only.
        Table_Lista_Produtos.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "ID", "Código", "Descrição", "Valor"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        Table_Lista_Produtos.setRowHeight(23);
        Table_Lista_Produtos.setSelectionBackground(new Color(211, 225, 236));
        Table_Lista_Produtos.setSelectionForeground(new Color(0, 0, 0));
        // Single selection, so getSelectedRow names exactly the product that Selecionar_Produto
        // reads.
        Table_Lista_Produtos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Reordering is off so view column indexes stay equal to model indexes, which the
        // getValueAt calls with columns 0 and 1 rely on.
        Table_Lista_Produtos.getTableHeader().setReorderingAllowed(false);
        Table_Lista_Produtos.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Table_Lista_ProdutosMouseClicked(evt);
            }
        });
        Table_Lista_Produtos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Table_Lista_ProdutosKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(Table_Lista_Produtos);
        Table_Lista_Produtos.getColumnModel().getColumn(0).setPreferredWidth(80);
        Table_Lista_Produtos.getColumnModel().getColumn(1).setPreferredWidth(150);
        Table_Lista_Produtos.getColumnModel().getColumn(2).setPreferredWidth(500);
        Table_Lista_Produtos.getColumnModel().getColumn(3).setPreferredWidth(150);

        Table_Produtos.setBackground(new Color(243, 243, 246));
        Table_Produtos.setFont(new Font("Verdana", 0, 11)); // NOI18N
        // All six product columns are read-only; rows change only through Adicionar and Remover,
        // or through code working on the model.
        Table_Produtos.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "ID", "Descrição", "Qtd", "Valor", "Subtotal", "Inf. Adicional"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        Table_Produtos.setRowHeight(23);
        Table_Produtos.setSelectionBackground(new Color(211, 225, 236));
        Table_Produtos.setSelectionForeground(new Color(0, 0, 0));
        Table_Produtos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        Table_Produtos.getTableHeader().setReorderingAllowed(false);
        // Every add, remove or clear of the products model calls Total_Formulario, so the totals
        // follow the table without the buttons calling it.
        Table_Produtos.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent evt) {
                TabelasTableChanged(evt);
            }
        });
        jScrollPane4.setViewportView(Table_Produtos);
        Table_Produtos.getColumnModel().getColumn(0).setPreferredWidth(80);
        Table_Produtos.getColumnModel().getColumn(1).setPreferredWidth(400);
        // Only ID, Descrição and Inf. Adicional get a preferred width; the numeric columns keep
        // the default.
        Table_Produtos.getColumnModel().getColumn(5).setPreferredWidth(250);

        btn_remover_produto.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_remover_produto.setText("Remover");
        // Removes the selected product row; the model listener then updates the totals.
        btn_remover_produto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Remover(Table_Produtos);
            }
        });

        lbl_total_produtos.setFont(new Font("Verdana", 0, 12)); // NOI18N
        lbl_total_produtos.setText("Total Produtos: R$ 0,00");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel14)
                                .addComponent(txt_produto_id, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel15)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addComponent(txt_produto_busca, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btn_listar_produtos)))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel16)
                                .addComponent(txt_produto_quantidade, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel17)
                                .addComponent(txt_produto_valor_venda, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel18)
                                .addComponent(txt_produto_subtotal, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel19)
                                .addComponent(txt_produto_inf_add))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btn_adicionar_produto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane3)
                        .addComponent(jScrollPane4)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(btn_remover_produto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lbl_total_produtos)))
                    .addContainerGap())
        );
        // The pick list keeps a fixed 95 px height, while the products table starts at 120 px and
        // takes the extra height.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel14)
                        .addComponent(jLabel15)
                        .addComponent(jLabel16)
                        .addComponent(jLabel17)
                        .addComponent(jLabel18))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_produto_id, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_produto_busca, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_listar_produtos, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_produto_quantidade, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_produto_valor_venda, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_produto_subtotal, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addComponent(jLabel19)
                    .addGap(2, 2, 2)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_produto_inf_add, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_adicionar_produto, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btn_remover_produto, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_total_produtos))
                    .addContainerGap())
        );

        // Second tab, index 1.
        addTab("Produtos", jPanel2);

        jPanel3.setOpaque(false);

        jLabel20.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel20.setText("Serviço");

        txt_servico_descricao.setEditable(true);
        txt_servico_descricao.setFont(new Font("Verdana", 0, 12)); // NOI18N

        jLabel21.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel21.setText("Qtd");

        txt_servico_quantidade.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_servico_quantidade.setHorizontalAlignment(JTextField.RIGHT);
        // The service quantity and price share the handler of the product fields, so each
        // keystroke recomputes both subtotals.
        txt_servico_quantidade.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                SubtotalKeyReleased(evt);
            }
        });

        jLabel22.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel22.setText("Valor");

        txt_servico_valor.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_servico_valor.setHorizontalAlignment(JTextField.RIGHT);
        txt_servico_valor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                SubtotalKeyReleased(evt);
            }
        });

        jLabel23.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel23.setText("Subtotal");

        txt_servico_subtotal.setEditable(false);
        txt_servico_subtotal.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_servico_subtotal.setHorizontalAlignment(JTextField.RIGHT);

        btn_adicionar_servico.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_adicionar_servico.setText("Adicionar");
        btn_adicionar_servico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_adicionar_servicoActionPerformed(evt);
            }
        });

        Table_Servicos.setBackground(new Color(243, 243, 246));
        Table_Servicos.setFont(new Font("Verdana", 0, 11)); // NOI18N
        // Four read-only service columns.
        Table_Servicos.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "Descrição", "Qtd", "Valor", "Subtotal"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        Table_Servicos.setRowHeight(23);
        Table_Servicos.setSelectionBackground(new Color(211, 225, 236));
        Table_Servicos.setSelectionForeground(new Color(0, 0, 0));
        Table_Servicos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        Table_Servicos.getTableHeader().setReorderingAllowed(false);
        // Same listener as on the products table, so changes to services also reach
        // Total_Formulario.
        Table_Servicos.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent evt) {
                TabelasTableChanged(evt);
            }
        });
        jScrollPane5.setViewportView(Table_Servicos);
        Table_Servicos.getColumnModel().getColumn(0).setPreferredWidth(500);

        btn_remover_servico.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_remover_servico.setText("Remover");
        btn_remover_servico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Remover(Table_Servicos);
            }
        });

        lbl_total_servicos.setFont(new Font("Verdana", 0, 12)); // NOI18N
        lbl_total_servicos.setText("Total Serviços: R$ 0,00");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Only the description combo and the service table grow with the window width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel20)
                                .addComponent(txt_servico_descricao, 0, 400, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel21)
                                .addComponent(txt_servico_quantidade, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel22)
                                .addComponent(txt_servico_valor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel23)
                                .addComponent(txt_servico_subtotal, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btn_adicionar_servico, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane5)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(btn_remover_servico, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lbl_total_servicos)))
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel20)
                        .addComponent(jLabel21)
                        .addComponent(jLabel22)
                        .addComponent(jLabel23))
                    .addGap(2, 2, 2)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_servico_descricao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_servico_quantidade, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_servico_valor, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_servico_subtotal, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_adicionar_servico, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btn_remover_servico, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_total_servicos))
                    .addContainerGap())
        );

        // Third tab, index 2.
        addTab("Serviços", jPanel3);
    }

    // O Buscar_Produto DO FORMULARIO
    protected abstract boolean Busca_Direta();

    // O QUE LISTA OS PRODUTOS QUANDO A BUSCA DIRETA NAO ACHA
    protected void Lista() {
        // Default pick-list behaviour; a subclass may override it with its own list.
        Listar_Produtos();
    }

    // O QUE ATUALIZA O TOTAL DO FORMULARIO
    protected abstract void Total_Formulario();

    private void txt_produto_buscaKeyPressed(KeyEvent evt) {
        // Enter first tries the direct search; the pick list opens only when Busca_Direta returns
        // false. Other keys do nothing here.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !Busca_Direta()) {
            Lista();
        }
    }

    // TAMBEM QUANDO A BUSCA DO PRODUTO PREENCHE A QUANTIDADE E O VALOR E PASSA O FOCO PARA A QUANTIDADE
    private void SubtotalKeyReleased(KeyEvent evt) {
        // Both subtotals are rewritten, whichever field fired. Example: quantity "2" and price
        // "12,50" parse to 2 and 12.5; the product 25.0 is formatted with two decimals and
        // stripped to the digits "2500", which go into a fresh money document. An empty or
        // non-numeric field makes Numero throw NumberFormatException.
        Valor(txt_produto_subtotal, Digitos(Numero(txt_produto_quantidade) * Numero(txt_produto_valor_venda)));
        Valor(txt_servico_subtotal, Digitos(Numero(txt_servico_quantidade) * Numero(txt_servico_valor)));
    }

    // OS ROTULOS E O TOTAL DO FORMULARIO SEGUEM AS TABELAS (TAMBEM QUANDO O FORMULARIO E LIMPO)
    private void TabelasTableChanged(TableModelEvent evt) {
        // Runs on every change event of both item tables, including row insertions, deletions and
        // setNumRows(0), so the form's total is refreshed whenever the lists change.
        Total_Formulario();
    }

    // LISTA PARA ESCOLHER OS PRODUTOS QUE O FILTRO ACHA PELO TEXTO DA BUSCA (CODIGO, BARRAS, DESCRICAO...)
    protected void Listar_Produtos() {
        // Result columns 1, 2, 4 and 6 of the filter query fill the list's ID, Código, Descrição
        // and Valor columns, in that order.
        Class_Lista_Filtro.Listar(Table_Lista_Produtos, Class_Filtro_Produto_Servicos.Filtro_Produtos(txt_produto_busca.getText()), 1, 2, 4, 6);
    }

    private void Table_Lista_ProdutosMouseClicked(MouseEvent evt) {
        // Only a double click picks a product; a single click just selects the row.
        if (evt.getClickCount() == 2) {
            Selecionar_Produto();
        }
    }

    private void Table_Lista_ProdutosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming the key keeps JTable's own Enter binding, which moves the selection to the
            // next row, from running as well.
            evt.consume();
            Selecionar_Produto();
        }
    }

    // O PRODUTO ESCOLHIDO NA LISTA VAI PARA A BUSCA DIRETA DO FORMULARIO, QUE PROCURA O CODIGO ANTES DO ID: PELO CODIGO, OU PELO ID SE NAO TEM CODIGO
    private void Selecionar_Produto() {
        // Does nothing when no row is selected.
        if (Table_Lista_Produtos.getSelectedRow() > -1) {
            // String.valueOf turns a null cell into "null", which is stripped; a blank code then
            // falls back to the ID column. Example: a row with ID 57 and no code sends "57" to the
            // search field.
            String codigo = String.valueOf(Table_Lista_Produtos.getValueAt(Table_Lista_Produtos.getSelectedRow(), 1)).replace("null", "");
            if (codigo.trim().isEmpty()) {
                codigo = String.valueOf(Table_Lista_Produtos.getValueAt(Table_Lista_Produtos.getSelectedRow(), 0));
            }
            // The chosen code replaces the search text, so Busca_Direta looks up that exact
            // product.
            txt_produto_busca.setText(codigo);
            ((DefaultTableModel) Table_Lista_Produtos.getModel()).setNumRows(0);
            // The list is already cleared and the result is ignored here, so nothing reopens the
            // list when the code is not found.
            Busca_Direta();
        }
    }

    private void btn_adicionar_produtoActionPerformed(ActionEvent evt) {
        // An empty id means no product has been resolved, so nothing is added and focus returns to
        // the search.
        if (txt_produto_id.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Selecione um produto!");
            txt_produto_busca.grabFocus();
            return;
        }
        // Quantity and price are read again at click time, so the stored subtotal is always their
        // product and not the text in the subtotal field. Example: 3 × 4.5 gives Valor "4,50" and
        // Subtotal "13,50" under a comma-decimal default locale; Quantidade formats the quantity.
        double quantidade = Numero(txt_produto_quantidade), valor = Numero(txt_produto_valor_venda);
        ((DefaultTableModel) Table_Produtos.getModel()).addRow(new Object[]{txt_produto_id.getText(), txt_produto_busca.getText(),
            Quantidade(quantidade), String.format("%.02f", valor), String.format("%.02f", quantidade * valor), txt_produto_inf_add.getText()});
        // Resets the entry fields for the next product; the new row has already fired the model
        // listener.
        Limpar_Produto();
        // Focus goes back to the search, ready for the next product.
        txt_produto_busca.grabFocus();
    }

    private void btn_adicionar_servicoActionPerformed(ActionEvent evt) {
        // A null selection becomes "null" and is stripped, so an untouched or cleared combo counts
        // as blank.
        String descricao = String.valueOf(txt_servico_descricao.getSelectedItem()).replace("null", "").trim();
        if (descricao.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Informe o serviço!");
            txt_servico_descricao.grabFocus();
            return;
        }
        // Services are stored with a dot as decimal mark whatever the locale. Example: 2 × 30
        // gives Valor "30.00" and Subtotal "60.00".
        double quantidade = Numero(txt_servico_quantidade), valor = Numero(txt_servico_valor);
        ((DefaultTableModel) Table_Servicos.getModel()).addRow(new Object[]{descricao, Quantidade(quantidade).replace(",", "."),
            String.format("%.02f", valor).replace(",", "."), String.format("%.02f", quantidade * valor).replace(",", ".")});
        Limpar_Servico();
        // Focus returns to the description, ready for the next service.
        txt_servico_descricao.grabFocus();
    }

    private void Remover(JTable tabela) {
        // Removes only the selected row; with none selected it just shows a message. The removal
        // fires the table listener, which refreshes the totals.
        if (tabela.getSelectedRow() > -1) {
            ((DefaultTableModel) tabela.getModel()).removeRow(tabela.getSelectedRow());
        } else {
            JOptionPane.showMessageDialog(null, "Selecione um item!");
        }
    }

    private void Limpar_Produto() {
        // Returns the product entry to its start state: id and search blank, quantity 1, price and
        // subtotal 0, each numeric field with a fresh document.
        txt_produto_id.setText("");
        txt_produto_busca.setText("");
        Um(txt_produto_quantidade);
        Valor(txt_produto_valor_venda, "0");
        txt_produto_inf_add.setText("");
        Valor(txt_produto_subtotal, "0");
    }

    private void Limpar_Servico() {
        // Index -1 clears the selection, which also empties the editable combo's text.
        txt_servico_descricao.setSelectedIndex(-1);
        Um(txt_servico_quantidade);
        Valor(txt_servico_valor, "0");
        Valor(txt_servico_subtotal, "0");
    }

    // SOMA DOS SUBTOTAIS NOS ROTULOS DAS ABAS E O TOTAL DA O.S. NO CAMPO DE VALOR DO FORMULARIO
    protected void Total(JTextField valor) {
        // Sums the Subtotal column of each table: index 4 for products and 3 for services.
        // Example: product subtotals "10,00" and "5,50" and a service "20.00" give 15.5 and 20.0
        // for the labels, and the digits "3550" for the total 35.5 in the given field.
        double produtos = Soma(Table_Produtos, 4), servicos = Soma(Table_Servicos, 3);
        lbl_total_produtos.setText("Total Produtos: R$ " + String.format("%.02f", produtos));
        lbl_total_servicos.setText("Total Serviços: R$ " + String.format("%.02f", servicos));
        Valor(valor, Digitos(produtos + servicos));
    }

    // COMO Class_Limpar_Campos E Class_Busca_Direta_Produto_Servico: UM DOCUMENTO DE VALOR NOVO E OS DIGITOS
    private static void Valor(JTextField campo, String digitos) {
        // The new document is set before the text, so the text goes into that document from empty;
        // key and focus listeners stay, because they belong to the field and not to the document.
        campo.setDocument(new Class_Dinheiro_Document());
        campo.setText(digitos);
    }

    private static void Um(JTextField campo) {
        campo.setDocument(new Class_Quantidade_Document());
        // Formats 1 with the configured decimal places and keeps only the digits, for instance
        // "1000" when three places are set; the quantity document receives that digit string.
        campo.setText(Quantidade(1.0).replaceAll("[^0-9]", ""));
    }

    private static double Soma(JTable tabela, int coluna) {
        double soma = 0;
        for (int i = 0; i < tabela.getRowCount(); i++) {
            // Accepts both decimal marks by turning ',' into '.', so product rows (locale format)
            // and service rows (dot) both parse; the formats used carry no grouping separator. A
            // cell that is not a number throws NumberFormatException.
            soma += Double.parseDouble(String.valueOf(tabela.getValueAt(i, coluna)).replace(",", "."));
        }
        return soma;
    }

    private static double Numero(JTextField campo) {
        // Drops dots as thousands separators, then turns the comma into the decimal point.
        // Example: "1.234,50" becomes "1234,50", then "1234.50", parsed as 1234.5. A dot used as a
        // decimal mark is dropped too, so "2.5" reads as 25.
        return Double.parseDouble(campo.getText().replace(".", "").replace(",", "."));
    }

    private static String Digitos(double valor) {
        // Formats with two decimals, then removes everything but digits and the minus sign, giving
        // the value in hundredths as text. Example: 25.0 gives "2500" and -3.5 gives "-350".
        return String.format("%.02f", valor).replaceAll("[^0-9-]", "");
    }

    private static String Quantidade(double quantidade) {
        // The pattern is built from the configured number of quantity decimals; with 2 it is
        // "%.02f", and 1.5 becomes "1,50" or "1.50" depending on the default locale.
        return String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", quantidade);
    }
}
