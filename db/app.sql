/* Banco do aplicativo dos tecnicos (MySQL/MariaDB): os tecnicos e as O.S. publicadas pelo
   Class_Save_Service_Online, que o aplicativo atende e o Class_Get_Services_Mysql le de volta. */

create table usuarios (
    id int auto_increment primary key,
    nome varchar(100) not null
);

create table servicos (
    id int auto_increment primary key,
    cnpj varchar(20) not null,
    os_id int not null,
    user_id int references usuarios (id),
    cliente varchar(150),
    telefone varchar(20),
    equipamento varchar(150),
    placa varchar(10),
    cor varchar(30),
    defeito text,
    observacoes text,
    data_abertura datetime,
    status varchar(20) not null default 'Pendente',
    laudo text,
    data_encerramento datetime,
    unique (cnpj, os_id)
);
